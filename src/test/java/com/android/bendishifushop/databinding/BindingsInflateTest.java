/*
 * Loads a plain AppCompatActivity under Robolectric, lists the compiled binding classes in the
 * main classes directory, and calls each one's static inflate(LayoutInflater) by reflection. An
 * exception thrown inside inflate is collected instead of ending the loop, so one run reports
 * every failing binding. The test then requires an empty failure list and at least 57 successful
 * inflations.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 每个 ViewBinding 类用它自己的 inflate 加载布局：布局里缺少它要的 id 或类型不对就会失败。 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File(getClass().getResource("BindingsInflateTest.class").toURI()).getParentFile();
        // The main output directory is found by swapping "test-classes" for "classes" in this
        // test's own path, so both must sit side by side in the build tree.
        File main = new File(dir.getPath().replace("test-classes", "classes"));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : main.list()) {
            // Inner or anonymous classes such as "XBinding$1.class" do not end with this suffix,
            // so they are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                // The receiver is null because inflate is static; an error inside it arrives
                // wrapped in InvocationTargetException.
                ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
                count++;
            } catch (java.lang.reflect.InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing the joined messages with "" shows every failure in the assertion message at
        // once.
        assertEquals("", String.join("\n", failures));
        // Guards against a directory listing that matches few or no binding classes, where an
        // empty failure list alone would pass.
        assertTrue("找到的 ViewBinding 类太少: " + count, count >= 57);
    }
}
