/*
 * Fills a RecyclerView with browse-by entries, each showing an icon and the entry's name as title.
 * The constructor reads a string array resource once and builds a map from entry name to drawable
 * name. At bind time the holder looks up the drawable name for the item, resolves it to a resource
 * id in the app's package and sets it on the icon view.
 */
package com.OBRERIO.traderonline.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.OBRERIO.traderonline.R;
import com.OBRERIO.traderonline.databinding.ComponentPopularTypeBinding;
import com.OBRERIO.traderonline.ui.base.ArrayRecyclerAdapter;
import com.OBRERIO.traderonline.ui.components.browse_by_section.BrowseByViewModel;
import com.OBRERIO.traderonline.util.ResUtil;
import com.fullstory.FS;

import java.util.HashMap;
import java.util.List;

public class PopularTypeAdapter extends ArrayRecyclerAdapter<PopularTypeAdapter.ViewHolder, BrowseByViewModel> {

    /**
     * Entry name to drawable resource name, filled once in the constructor; names are matched
     * exactly as given by getName.
     */
    private HashMap<String, String> typeIconList;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ComponentPopularTypeBinding holderBinding;

        public ViewHolder(ComponentPopularTypeBinding holderBinding) {
            super(holderBinding.getRoot());
            this.holderBinding = holderBinding;
        }

        public void bind(BrowseByViewModel item) {
            // An item whose name has no entry in the map yields a null icon name here.
            String iconName = typeIconList.get(item.getName());

            // Resolves the drawable by name within the app's own package and sets the result on
            // the icon view.
            FS.Resources_setImageResource(
                    holderBinding.typeIcon,
                    ResUtil.getInstance().getIdentifier(iconName, "drawable", holderBinding.getRoot().getContext().getPackageName())
            );

            holderBinding.typeTitle.setText(item.getName());
        }
    }

    public PopularTypeAdapter(List<BrowseByViewModel> items) {
        super(items);

        String[] arr = ResUtil.getInstance().getStringArray(R.array.realmTypeIcons);
        typeIconList = new HashMap<String, String>();

        // Each entry has the form "name|drawableName"
        for (String item : arr) {
            // split takes a regex in which a bare pipe means alternation, hence the escape;
            // "Car|ic_car" gives ["Car", "ic_car"]. An entry without a pipe has no split[1], and a
            // repeated name keeps its last drawable.
            String[] split = item.split("\\|");
            typeIconList.put(split[0], split[1]);
        }
    }

    @NonNull
    @Override
    public PopularTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ComponentPopularTypeBinding binding = ComponentPopularTypeBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's binding runs before this holder's own icon and title binding.
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position));
    }
}
