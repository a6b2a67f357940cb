/*
 * Walks the compiled classes folder for generated binding classes. For each one that implements
 * ViewBinding, it inflates the layout into a fresh FrameLayout by reflection, then calls bind on
 * the root and checks that the same root comes back. Errors are gathered instead of thrown, so one
 * run lists every binding that fails, each with its innermost cause and that cause's first stack
 * frame. The test also fails when the walk finds no binding class at all.
 */
package com.zaltenex.newclass.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Every binding class in the build inflates its layout through its own inflate and bind methods. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The layouts are inflated with a started HomeActivity's inflater, so their attributes
        // resolve against an activity context.
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : bindingClassNames()) {
            Class<?> cls = Class.forName(name);
            // The name filter can match classes that are not view bindings; those are skipped and
            // not counted.
            if (!ViewBinding.class.isAssignableFrom(cls)) {
                continue;
            }
            count++;
            try {
                FrameLayout parent = new FrameLayout(activity);
                ViewBinding binding;
                try {
                    // Bindings of layouts with a merge root have only the two-argument inflate, so
                    // a missing three-argument method falls back to that form.
                    Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                }
                View root = binding.getRoot();
                assertNotNull(root);
                // bind is static and is given the inflated root, so it must find the same views
                // again without inflating.
                ViewBinding again = (ViewBinding) cls.getMethod("bind", View.class).invoke(null, root);
                assertEquals(root, again.getRoot());
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // An entry reads like "a.b.databinding.FooBinding: the cause at its first frame";
                // an empty trace leaves the location blank.
                failed.add(name + ": " + cause + " at " + (cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : ""));
            }
        }
        // Guards against a scan that found nothing, for example when the test runs from a
        // directory without target/classes.
        assertTrue("no binding class found", count > 0);
        assertTrue(failed.size() + " of " + count + " bindings fail:\n" + String.join("\n", failed), failed.isEmpty());
    }

    private static List<String> bindingClassNames() throws Exception {
        // Relative path, so it is resolved against the working directory of the test run.
        Path classes = new File("target/classes").toPath();
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            files.map(p -> classes.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.class"))
                    .forEach(p -> names.add(p.substring(0, p.length() - 6).replace('/', '.')));
        }
        return names;
    }
}
