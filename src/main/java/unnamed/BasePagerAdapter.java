/*
 * Gives ViewPager a list-backed PagerAdapter in which each page is the view that createItemView
 * builds for an item and its index. That page view is also the key object, so isViewFromObject is
 * an identity check and destroyItem simply removes it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A PagerAdapter over a list whose pages are views made by createItemView.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public final Context context;
    public final List<?> list;
    public final ViewPager viewPager;

    public BasePagerAdapter(Context context, List<?> list, ViewPager viewPager) {
        this.context = context;
        this.list = list;
        this.viewPager = viewPager;
    }

    public abstract View createItemView(Object item, int index);

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built each time the pager needs this page; none is reused.
        View view = createItemView(list.get(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
