package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Stand-in for Fabric Loader: applies the mods' mixins with Mixin and MixinExtras as the app class
 * loader defines each class, then calls every "main" entrypoint named in a fabric.mod.json.
 */
public final class Loader {
	private static final String[] UNTRANSFORMED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
			"com/llamalad7/", "org/objectweb/", "net/bytebuddy/", "com/google/", "org/slf4j/", "org/junit/",
			"org/apache/maven/", "net/fabricmc/loader/"};
	private static IMixinTransformer transformer;
	private static boolean launched;

	private Loader() {
	}

	public static void main(String[] args) throws Exception {
		launch();
		Class.forName("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static synchronized void launch() {
		if (launched) {
			return;
		}
		launched = true;
		try {
			List<JsonObject> mods = new ArrayList<>();
			// Every fabric.mod.json on the class path is used as is, whereas Fabric Loader also
			// resolves dependencies and versions and loads nested jars.
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (InputStream in = url.openStream()) {
					mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
				}
			}
			MixinBootstrap.init();
			MixinExtrasBootstrap.init();
			for (JsonObject mod : mods) {
				if (mod.has("mixins")) {
					for (JsonElement config : mod.getAsJsonArray("mixins")) {
						// Only plain strings are taken here; Fabric Loader also accepts an object
						// with a config and an environment, on which getAsString fails.
						Mixins.addConfiguration(config.getAsString());
					}
				}
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			// Classes are transformed by an agent as the system class loader defines them, whereas
			// Fabric Loader defines game and mod classes through its own class loader.
			ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
				@Override
				public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
						byte[] bytes) {
					if (loader != ClassLoader.getSystemClassLoader() || name == null || redefined != null) {
						return null;
					}
					for (String prefix : UNTRANSFORMED) {
						if (name.startsWith(prefix)) {
							return null;
						}
					}
					try {
						String className = name.replace('/', '.');
						return transformer.transformClassBytes(className, className, bytes);
					} catch (Throwable failure) {
						// The JVM would drop the failure and load the class unmixed: stop the launch instead.
						failure.printStackTrace();
						Runtime.getRuntime().halt(1);
						return null;
					}
				}
			});
			for (JsonObject mod : mods) {
				JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
				if (entrypoints != null && entrypoints.has("main")) {
					// Entries must be strings and run before the game's main method; Fabric Loader
					// also accepts objects naming an adapter and calls main entrypoints from
					// within the game's own startup.
					for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
						((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
								.onInitialize();
					}
				}
			}
		} catch (ReflectiveOperationException | IOException failure) {
			throw new IllegalStateException("Launch failed", failure);
		}
	}

	/** The Mixin service: classes and their bytes come from the class path. */
	public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		@Override
		public void offer(IMixinInternal internal) {
			super.offer(internal);
			if (internal instanceof IMixinTransformerFactory factory) {
				transformer = factory.createTransformer();
			}
		}

		@Override
		public String getName() {
			return "Loader";
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public IClassProvider getClassProvider() {
			return this;
		}

		@Override
		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		@Override
		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		@Override
		public IClassTracker getClassTracker() {
			return null;
		}

		@Override
		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		@Override
		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		@Override
		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(this.getName());
		}

		@Override
		public InputStream getResourceAsStream(String name) {
			return ClassLoader.getSystemResourceAsStream(name);
		}

		@Override
		public URL[] getClassPath() {
			return new URL[0];
		}

		@Override
		public Class<?> findClass(String name) throws ClassNotFoundException {
			return this.findClass(name, true);
		}

		@Override
		public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
		}

		@Override
		public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
			return this.findClass(name, initialize);
		}

		@Override
		public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
			return this.getClassNode(name, true);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
			return this.getClassNode(name, runTransformers, 0);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
				throws ClassNotFoundException, IOException {
			try (InputStream in = this.getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) {
					throw new ClassNotFoundException(name);
				}
				ClassNode node = new ClassNode();
				new ClassReader(in).accept(node, readerFlags);
				return node;
			}
		}
	}

	/** Mixin's global properties, kept in a map. */
	public static final class Properties implements IGlobalPropertyService {
		private final Map<String, Object> values = new HashMap<>();

		private record Key(String name) implements IPropertyKey {
		}

		@Override
		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@Override
		public <T> T getProperty(IPropertyKey key) {
			return this.getProperty(key, null);
		}

		@Override
		public void setProperty(IPropertyKey key, Object value) {
			this.values.put(((Key) key).name(), value);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) this.values.getOrDefault(((Key) key).name(), defaultValue);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = this.values.get(((Key) key).name());
			return value == null ? defaultValue : value.toString();
		}
	}
}
