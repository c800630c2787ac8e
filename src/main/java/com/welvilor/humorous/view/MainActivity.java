/*
 * Hosts the list pages in a ViewPager: the page count and the tab titles both come from the
 * page_titles string array, and getItem maps each position to a new fragment. The screen has no
 * data of its own and no presenter, so initData is empty and createPresenter returns null.
 */
package com.welvilor.humorous.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.welvilor.humorous.R;
import com.welvilor.humorous.base.BaseActivity;
import com.welvilor.humorous.fragment.GifJokeFragment;
import com.welvilor.humorous.fragment.ImageJokeFragment;
import com.welvilor.humorous.fragment.NhCartoonFragment;
import com.welvilor.humorous.fragment.TextJokeFragment;

/**
 * 主界面: 文本段子, 图片段子, gif段子, 内涵漫画四页
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        final String[] titles = getResources().getStringArray(R.array.page_titles);
        ViewPager viewPager = (ViewPager) findView(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 give the text, image and GIF joke lists; every other position,
                // including 3, gives the cartoon list, so a page_titles array longer than four
                // would add more cartoon pages.
                switch (position) {
                    case 0:
                        return new TextJokeFragment();
                    case 1:
                        return new ImageJokeFragment();
                    case 2:
                        return new GifJokeFragment();
                    default:
                        return new NhCartoonFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public Object createPresenter() {
        return null;
    }
}
