/*
 * Serves a ViewPager one page per layout id, in array order. Each page view is inflated on request
 * and added to the pager. That same view is returned as the page's key, so pages are matched by
 * identity and removed as those same views.
 */
package com.elrino.pptreader.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class TutorialAdapter extends PagerAdapter {
    private final Integer[] layoutIds;
    private final Context context;

    public TutorialAdapter(Integer[] layoutIds, Context context) {
        this.layoutIds = layoutIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return layoutIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passing the container with attachToRoot false gives the view the container's layout
        // params, while the view is added on the next line instead.
        View view = LayoutInflater.from(context).inflate(layoutIds[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
