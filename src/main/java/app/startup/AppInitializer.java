/*
 * Runs the startup initializers named in a metadata bundle, creating each one once and creating
 * its dependencies first. getInstance returns a single process-wide instance built with
 * double-checked locking. discoverInitializers collects every bundle key whose value matches a
 * string resource and whose class implements StartupInitializer, then initializes each discovered
 * class. initializeComponent builds each class through its no-argument constructor, initializes
 * its dependencies recursively, calls create with the application context, and caches the result.
 * A set of classes still in progress, shared along the call chain, detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceSections;

public final class AppInitializer {
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context appContext;
    /**
     * Holds the initializer classes found in the bundle; because it is a set, a class found more
     * than once is initialized only once.
     */
    public final HashSet discovered;
    /**
     * Maps each initializer class to the value its create returned. A null result is stored too,
     * and containsKey still treats that class as done.
     */
    public final HashMap results;

    public AppInitializer(Context context) {
        // Keeping only the application context stops the long-lived singleton from holding on to
        // an activity or other short-lived context.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.results = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            Object object = lock;
            synchronized (object) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        Context context = this.appContext;
        // Metadata entries whose value equals this string name initializer classes.
        String resourceString = context.getString(2132017226);
        if (bundle != null) {
            try {
                // One in-progress set is shared by every initialization in this discovery run, so
                // the cycle check sees the whole current chain.
                HashSet initializing = new HashSet();
                Iterator keys = bundle.keySet().iterator();

                while (keys.hasNext()) {
                    String pendingClassName = (String) keys.next();
                    String value = bundle.getString(pendingClassName, null);
                    // Comparing from the resource string also skips keys with no string value,
                    // since equals(null) is false.
                    if (resourceString.equals(value)) {
                        Class declaration = Class.forName(pendingClassName);
                        if (StartupInitializer.class.isAssignableFrom(declaration)) {
                            this.discovered.add(declaration);
                        }
                    }
                }

                Class component;
                // Initializes each discovered class in iteration order; a class already built as
                // another's dependency comes straight from the cache.
                for (Iterator iterator = this.discovered.iterator(); iterator.hasNext(); initializeComponent(component, initializing)) {
                    component = (Class) iterator.next();
                }
            } catch (ClassNotFoundException e) {
                // An unknown class name in the bundle stops discovery with a StartupException.
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class componentClass, HashSet initializing) {
        try {
            if (TraceSections.isEnabled()) {
                TraceSections.beginSection(componentClass.getSimpleName());
            }

            // A class still in this set is on the current recursion chain. For example, if A
            // depends on B and B on A, initializing A adds A, then B adds B, then B's request for
            // A lands here and throws.
            if (!initializing.contains(componentClass)) {
                HashMap results = this.results;
                if (!results.containsKey(componentClass)) {
                    initializing.add(componentClass);

                    try {
                        Constructor constructor = componentClass.getDeclaredConstructor();
                        // Needs a no-argument constructor; any reflection failure is caught below
                        // and becomes a StartupException.
                        StartupInitializer startupInitializer = (StartupInitializer) constructor.newInstance();
                        List dependencies = startupInitializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator iterator = dependencies.iterator();

                            while (true) {
                                if (!iterator.hasNext()) {
                                    break;
                                }

                                Class dependency = (Class) iterator.next();
                                // Dependencies that are already built are skipped, so shared
                                // dependencies are created once.
                                if (!results.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }

                        Object result = startupInitializer.create(this.appContext);
                        // The class leaves the in-progress set only after create succeeds, right
                        // before its result is cached.
                        initializing.remove(componentClass);
                        results.put(componentClass, result);
                        return result;
                    } catch (Throwable e) {
                        // Catching Throwable wraps every failure, including cycle errors and
                        // failures from nested dependencies, so a failure deep in a chain arrives
                        // with one StartupException per level.
                        throw new StartupException(e);
                    }
                } else {
                    return results.get(componentClass);
                }
            } else {
                throw new IllegalStateException("Cannot initialize " + componentClass.getName() + ". Cycle detected.");
            }
        } finally {
            Trace.endSection();
        }
    }
}
