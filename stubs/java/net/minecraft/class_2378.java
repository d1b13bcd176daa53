package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for Minecraft's Registry: values by id, in the order they were registered. */
public class class_2378<T> {
	private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		// A repeated id silently replaces the old entry here, whereas Minecraft's registry rejects
		// a duplicate key.
		registry.entries.put(id, new class_6880<>(id, value));
		return value;
	}

	public T method_10223(class_2960 id) {
		return this.method_17966(id).orElse(null);
	}

	public Optional<T> method_17966(class_2960 id) {
		return Optional.ofNullable(this.entries.get(id)).map(class_6880::value);
	}

	public Optional<class_6880<T>> method_40264(class_5321<T> key) {
		return Optional.ofNullable(this.entries.get(key.value()));
	}

	public Collection<class_6880<T>> entries() {
		return this.entries.values();
	}

	public class_2960 idOf(T value) {
		return this.entries.values().stream().filter(e -> e.value() == value).findFirst().map(class_6880::id).orElse(null);
	}

	public void remove(class_2960 id) {
		this.entries.remove(id);
	}
}
