/*
 * Shows the fragment_second layout and gives button_second a ClickListener built with code 3 and
 * this fragment. The button lookup is cached in viewCache while the view exists.
 */
package com.melmemex.ludo.online.ui.second;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.melmemex.ludo.online.R;

import java.util.LinkedHashMap;

import listener.ClickListener;

public final class SecondFragment extends Fragment {

    // Views looked up by id, cleared when the view is destroyed
    public LinkedHashMap viewCache;

    public SecondFragment() {
        viewCache = new LinkedHashMap<>();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    public static final int DEFAULT_ID = 0;


    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Integer key = R.id.button_second;
        // The boxed id serves as the key for both get and put; on a miss the button is found
        // through the root view and then cached.
        View button = (View) viewCache.get(key);
        if (button == null) {
            View root = getView();
            if (root != null) {
                button = root.findViewById(R.id.button_second);
                if (button != null) {
                    viewCache.put(key, button);
                }
            }
        }
        ((Button) button).setOnClickListener(new ClickListener(3, this));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops the cache from handing out views of a destroyed layout when the view
        // is recreated.
        viewCache.clear();
    }
}
