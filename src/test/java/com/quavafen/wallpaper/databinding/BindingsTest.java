/*
 * Inflates each listed view binding through its static three-argument inflate, found by
 * reflection, into a fresh FrameLayout. It then checks that the binding's root was attached to
 * that parent and that every public instance field is non-null. A second test binds an empty
 * layout and checks that the NullPointerException names the first view it could not find.
 */
package com.quavafen.wallpaper.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.databinding.DialogWechatLoginPrivacyNatureBinding;
import com.syteza.server.ctseligib.a.databinding.FakeActivityCommonWallpaperWatchBinding;
import com.syteza.server.ctseligib.a.databinding.FakeDialogConfirmBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeInnerBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeSecInnerBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeMineBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentFakeStaticBinding;
import com.syteza.server.ctseligib.a.databinding.FragmentLocalWallpaperBinding;
import com.syteza.server.ctseligib.a.databinding.ViewMainStartupBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Every view binding inflates its layout and binds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Bindings from this package and from the other generated databinding package; a binding left
     * off this list goes unchecked.
     */
    private static final Class<?>[] BINDINGS = {
            AdapterHolder4dMiddleAdBinding.class, AdapterHolder4dMiddleChosenBinding.class,
            AdapterHolder4dMiddleListBigItemBinding.class, AdapterHolder4dMiddleListItemBinding.class,
            ItemCollectionNewDetailBinding.class, ItemRankTabBinding.class, ItemTagBinding.class,
            ItemWallpaperDetail4dLazyBinding.class, ItemWatchCollectionDetail1Binding.class,
            ItemWatchCollectionDetail2Binding.class, LayoutAllAlbumBinding.class,
            DialogWechatLoginPrivacyNatureBinding.class, FakeActivityCommonWallpaperWatchBinding.class,
            FakeDialogConfirmBinding.class, FragmentFakeHomeBinding.class,
            FragmentFakeHomeInnerBinding.class, FragmentFakeHomeSecInnerBinding.class,
            FragmentFakeMineBinding.class, FragmentFakeStaticBinding.class,
            FragmentLocalWallpaperBinding.class, ViewMainStartupBinding.class,
    };

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Class<?> c : BINDINGS) {
            // A new parent for each binding, so each root's parent can be checked on its own.
            FrameLayout parent = new FrameLayout(context);
            // With attachToParent true, inflate adds the root to parent, which the next assertion
            // relies on.
            ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class).invoke(null, inflater, parent, true);
            // The binding's simple name is the assertion message, so a failure names the layout.
            assertSame(c.getSimpleName(), parent, binding.getRoot().getParent());
            // getFields returns only public fields, inherited ones included; static ones are
            // skipped, which leaves the bound views.
            for (Field f : c.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // An empty RelativeLayout has no child views, so bind fails at the first view it looks
            // up.
            ItemRankTabBinding.bind(new RelativeLayout(context));
            fail();
        } catch (NullPointerException e) {
            // The message ends with the id name of the missing view, here iv.
            assertTrue(e.getMessage(), e.getMessage().endsWith(":id/iv"));
        }
    }
}
