/*
 * Supplies one image page per slider entry to a ViewPager and loads each image by URL with Glide.
 * Tapping a page opens that slide's link with an ACTION_VIEW intent.
 */
package com.altanor.Home.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.altanor.Authantication.Model.Sliderlist;
import com.altanor.R;
import com.altanor.singleton.Singleton;

import java.util.ArrayList;
import java.util.List;

public class SliderAdaptor extends PagerAdapter {
    private Context mContext;

    private List<Sliderlist> sliderLists = new ArrayList<>();

    public SliderAdaptor(Context context, List<Sliderlist> sliderLists) {
        this.mContext = context;
        this.sliderLists = sliderLists;
    }

    @Override
    public int getCount() {
        return sliderLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison matches
        // each key to its view.
        return (view == o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.slider_row, container, false);
        Sliderlist sliderlist = sliderLists.get(position);
        ImageView imageView = viewItem.findViewById(R.id.slider_image_view_item);

        Log.e("Calling", "instantiateItem: CallingTimer");
        viewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAG", "onClick:");
                String url = "http://"+ Singleton.getInstance(mContext).getSliderlist().get(position).getSliderLink();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
            }
        });
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        Glide.with(mContext)
                .load(sliderlist.getSliderImage()).centerCrop().placeholder(R.drawable.no_image).apply(options)
                .into(imageView);
        // Adds the page at index 0; the pager tracks pages by the returned object, not by child
        // order.
        container.addView(viewItem, 0);
        return viewItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so changes to the list always show.
        return POSITION_NONE;
    }
}
