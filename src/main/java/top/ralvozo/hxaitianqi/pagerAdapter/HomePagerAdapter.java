/*
 * ViewPager2 adapter with a single page. The fragments array fixes the page count at one, and
 * position 0 creates one MainPageFragment on first request and reuses it afterwards.
 */
package top.ralvozo.hxaitianqi.pagerAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import top.ralvozo.hxaitianqi.ui.main.MainPageFragment;

public class HomePagerAdapter extends FragmentStateAdapter {

    private Fragment[] fragments = new Fragment[1];

    public HomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Cached per position; adding a page needs both a larger array and a new case, or
        // createFragment returns null for it.
        if (fragments[position] == null) {
            switch (position) {
                case 0:fragments[0] = new MainPageFragment();
                    break;
            }
        }
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
