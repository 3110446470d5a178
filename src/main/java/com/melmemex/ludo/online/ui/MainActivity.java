/*
 * Hosts the activity_main layout with its action bar hidden and handles the up button itself. It
 * finds a controller by walking from the nav_host_fragment view, then takes one of three paths. It
 * can rebuild from the current destination's enclosing graph, replay the deepLinkIds stack stored
 * in the launching intent minus its last entry, or call l(...) and b() on the controller. onCreate
 * must set the content view first, or the view lookup fails. Any case none of these paths handles
 * falls back to the superclass implementation.
 */
package com.melmemex.ludo.online.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;

import b1.d0_2;
import b1.e0_2;
import b1.i_2;
import b1.r_2;
import b1.s_2;
import b1.u_2;
import b1.v_2;

import com.melmemex.ludo.online.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

/**
 * Activity hosting the navigation graph; onSupportNavigateUp() builds its own up-navigation from
 * the controller state below.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        View view;
        // On API 28 and later the lookup goes through requireViewById; older versions use
        // findViewById and must check for null themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Walk up from the host view and take the first NavController found
        Sequence<View> views = SequencesKt.generateSequence(view, d0_2.i);
        // Null results from e0_2.i are dropped and the sequence is lazy, so the walk stops at the
        // first view that yields a controller.
        Sequence<i_2> controllers = SequencesKt.filterNotNull(new TransformingSequence<>(views, e0_2.i));
        Iterator<i_2> iterator = controllers.iterator();
        i_2 navController = !iterator.hasNext() ? null : iterator.next();
        // A layout without any controller on the walked views cannot navigate up, so this is
        // treated as a setup error, not a fallback.
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        // A value of 1 from g() selects the deep-link paths; any other value goes to the g_4
        // branch further down.
        if (navController.g() == 1) {
            Activity activity = navController.b;
            Intent intent;
            Bundle extras;
            // A missing activity or launching intent is treated the same as an intent without
            // extras.
            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            // Without a deepLinkIds array there is no stored id stack to replay, so the up target
            // comes from the graph hierarchy.
            if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                // Find the closest parent graph whose start destination is not the current one
                u_2 destination = navController.f();
                int destinationId;
                v_2 parent;
                // Example: current id 5 whose parent has t 5 continues; that parent, id 9, has a
                // parent with t 3, so the loop stops there. Running out of parents hands control
                // to the superclass.
                do {
                    destinationId = destination.p_2;
                    parent = destination.j;
                    destination = parent;
                    if (destination == null) {
                        return super.onSupportNavigateUp();
                    }
                } while (parent.t == destinationId);
                Bundle deepLinkExtras = new Bundle();
                // The launching intent is stored only when it carries a data URI; any match
                // graph.f finds for it adds its argument bundle.
                if (navController.b != null && navController.b.getIntent() != null) {
                    if (navController.b.getIntent().getData() != null) {
                        deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b.getIntent());
                        v_2 graph = navController.c_4;
                        Intent activityIntent = navController.b.getIntent();
                        u_2.b_2 match = graph.f(new s_2(activityIntent));
                        if (match != null) {
                            deepLinkExtras.putAll(match.i.b(match.j));
                        }
                    }
                }
                r_2 builder = new r_2(navController);
                int parentId = destination.p_2;
                // Clearing first leaves the parent graph's id as the builder's only entry, with no
                // arguments.
                builder.d.clear();
                builder.d.add(new r_2.a_2(parentId, null));
                if (builder.c != null) {
                    builder.c();
                }
                builder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                // After the builder runs, the hosting activity is finished and true marks the up
                // action as handled.
                builder.a().b();
                Activity finishing = navController.b;
                if (finishing != null) {
                    finishing.finish();
                }
                return true;
            }
            // The stored stack is replayed only when f_2 is set; otherwise execution reaches the
            // superclass call at the end.
            if (navController.f_2) {
                Intent activityIntent = navController.b.getIntent();
                Bundle intentExtras = activityIntent.getExtras();
                int[] deepLinkIds = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                ArrayList ids = new ArrayList<>(deepLinkIds.length);
                for (int id : deepLinkIds) {
                    ids.add(Integer.valueOf(id));
                }
                ArrayList argsList = intentExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                if (ids.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // The last id becomes the target and the last argument bundle is dropped, so the
                // two lists stay index-aligned; ids [1, 4, 8] yield target 8 and leave [1, 4]. An
                // empty id list throws.
                int targetId = ((Number) ids.remove(CollectionsKt.getLastIndex(ids))).intValue();
                if (argsList != null) {
                    if (argsList.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    argsList.remove(CollectionsKt.getLastIndex(argsList));
                }
                // A single stored id leaves nothing to replay, so this case falls through to the
                // superclass.
                if (!ids.isEmpty()) {
                    u_2 target = i_2.d(navController.h(), targetId);
                    if (target instanceof v_2) {
                        // reads a static field, initialising its class
                        int ignoredGraph = v_2.w;
                        targetId = v_2.a_2.a((v_2) target).p_2;
                    }
                    u_2 current = navController.f();
                    // The remaining stack is rebuilt only when the target equals the current
                    // destination's id.
                    if (current != null && targetId == current.p_2) {
                        r_2 builder = new r_2(navController);
                        // The launching intent and any deepLinkExtras stored earlier are carried
                        // forward into the new extras.
                        Bundle deepLinkExtras = BundleKt.bundleOf(new Pair<>("android-support-nav:controller:deepLinkIntent", activityIntent));
                        Bundle storedExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (storedExtras != null) {
                            deepLinkExtras.putAll(storedExtras);
                        }
                        builder.b.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                        // index pairs each remaining id with the bundle at the same position, so a
                        // present argsList must hold at least one bundle per id or get throws.
                        int index = 0;
                        for (Object o : ids) {
                            int id = ((Number) o).intValue();
                            Bundle args = argsList != null ? (Bundle) argsList.get(index) : null;
                            builder.d.add(new r_2.a_2(id, args));
                            if (builder.c != null) {
                                builder.c();
                            }
                            index++;
                        }
                        builder.a().b();
                        Activity finishing = navController.b;
                        if (finishing != null) {
                            finishing.finish();
                        }
                        return true;
                    }
                }
            }
        } else if (!navController.g_4.isEmpty()) {
            u_2 current = navController.f();
            if (navController.l(current.p_2, true, false) && navController.b()) {
                return true;
            }
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main must contain nav_host_fragment, which onSupportNavigateUp looks up.
        setContentView(R.layout.activity_main);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

    }
}
