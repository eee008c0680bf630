/*
 * Finds every top-level class compiled into this package on the test classpath and keeps the
 * concrete ViewBinding implementations. It inflates each one under the app theme and checks that
 * every public final View field was bound. Failures are collected with each class's name rather
 * than stopping the run, and one assertion reports them all with a count.
 */
package io.velbetia.gamechanger.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every compiled binding class of this package with the app theme: a ViewBinding through
 * its own static inflate, a data-binding Impl through DataBindingUtil.inflate, and checks that
 * each public final View field was found in the layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingClassesTest {

    @Test
    public void everyCompiledBindingInflates() throws Exception {
        String pkg = BindingClassesTest.class.getPackage().getName();
        TreeSet<String> names = new TreeSet<>();
        // getResources returns every classpath directory that holds this package path;
        // File(url.toURI()) reads each one as a directory listing.
        for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
            for (String f : new File(url.toURI()).list()) {
                // Names containing "$" are inner or synthetic classes and are skipped; dropping 6
                // characters removes ".class". The TreeSet removes names found in more than one
                // root and keeps the failure order stable.
                if (f.endsWith(".class") && !f.contains("$")) names.add(f.substring(0, f.length() - 6));
            }
        }
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String name : names) {
            Class<?> c = Class.forName(pkg + "." + name);
            // Data binding generates an abstract XBinding and a concrete XBindingImpl, so skipping
            // abstract classes tests each layout once, through its Impl.
            if (!ViewBinding.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
            checked++;
            try {
                Object binding;
                if (ViewDataBinding.class.isAssignableFrom(c)) {
                    // The layout name is derived from the class name, e.g.
                    // "ActivityMainBindingImpl" becomes "ActivityMain", then "Activity_Main", then
                    // "activity_main"; the regex puts an underscore before each capital that
                    // follows a lowercase letter or digit.
                    String layout = name.substring(0, name.length() - "BindingImpl".length())
                            .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                    // A missing layout field throws NoSuchFieldException, which the catch below
                    // records as a failure for this class.
                    int id = R.layout.class.getField(layout).getInt(null);
                    // A throwaway FrameLayout parent lets the root's layout params resolve, and
                    // false keeps the view unattached.
                    binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(ctx), false);
                    // DataBindingUtil can pick a different Impl for the current configuration, so
                    // the class must match exactly for the field check to test this class.
                    if (binding == null || binding.getClass() != c) {
                        failures.add(name + ": DataBindingUtil.inflate gave " + binding);
                        continue;
                    }
                } else {
                    Method m;
                    try {
                        m = c.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        binding = m.invoke(null, inflater, new FrameLayout(ctx), false);
                    } catch (NoSuchMethodException merge) {
                        m = c.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        binding = m.invoke(null, inflater, new FrameLayout(ctx));
                    }
                }
                // getFields lists public fields, inherited ones included; the final, non-static
                // View fields are the views bound from the layout.
                for (Field f : c.getFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isFinal(mod) && !Modifier.isStatic(mod)
                            && View.class.isAssignableFrom(f.getType()) && f.get(binding) == null) {
                        failures.add(name + ": " + f.getName() + " is null");
                    }
                }
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(failures.size() + " of " + checked + " bindings failed:\n"
                + String.join("\n", failures), failures.isEmpty());
    }
}
