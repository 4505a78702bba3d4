/*
 * A Robolectric runner that rebuilds the sandbox's class-loader configuration from the default
 * one, copying every setting. It changes only two things: which classes the sandbox loads itself,
 * and how two configurations compare.
 */
package com.melsarix.ninjakid;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric loads no javax.* class in its sandbox, so the game's javax.microedition classes
 * would meet the plain android.jar (no natives, other Bitmap and Canvas classes). This runner
 * lets the sandbox load javax.microedition.* as well.
 */
public class GameTestRunner extends RobolectricTestRunner {
	public GameTestRunner(Class<?> c) throws InitializationError {
		super(c);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
		InstrumentationConfiguration.Builder b =
				new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m));
		// The anonymous subclass is made through the constructor, not through build(), so it has
		// to be given all nine of the builder's collections.
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
				b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire,
				b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
				b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// The prefix is added on top of the default rule, so everything the default
				// acquires is still acquired.
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}

			// A sandbox of its own for each test: the game's static state starts anew, as in a
			// new process.
			@Override
			public boolean equals(Object o) {
				return this == o;
			}

			@Override
			public int hashCode() {
				// Follows the identity equals, so equal configurations always have equal hash
				// codes in hashed lookups.
				return System.identityHashCode(this);
			}
		};
	}
}
