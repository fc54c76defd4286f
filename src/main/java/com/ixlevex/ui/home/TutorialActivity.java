/*
 * Shows four full-screen tutorial images in a ViewPager, with close and close-for-today actions
 * bound through data binding. The pages are plain ImageViews that an inline PagerAdapter creates
 * on demand and removes when they are destroyed. Close-for-today stores a timestamp one day ahead
 * in the "tutorial" preferences before finishing; this class only writes that value and never
 * reads it.
 */
package com.ixlevex.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixlevex.binding.ActivityTutorialBinding;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.Calendar;

public final class TutorialActivity
extends BaseActivity
{
    private final ActivityTutorialBinding getDataBinding() {
        Lazy lazy = dataBindingLazy;
        return (ActivityTutorialBinding)lazy.getValue();
    }

    private final Integer[] tutorialImageResources;
    private final Lazy dataBindingLazy;

    public final Integer[] getTutorialImageResources() {
        return tutorialImageResources;
    }

    public final void onClose() {
        finish();
    }

    public final void onTodayClose() {
        // Writes hide_until as now plus 86400000 ms (24 × 60 × 60 × 1000, one day) into the
        // private "tutorial" preferences. commit writes synchronously, so the value is stored
        // before finish runs.
        SharedPreferences pref = getSharedPreferences("tutorial", 0);
        Calendar calendar = Calendar.getInstance();
        long deadline = calendar.getTimeInMillis() + 86400000L;
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("hide_until", deadline);
        editor.commit();
        finish();
    }

    public final void initUI() {
        getDataBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            public void onPageScrollStateChanged(int n) {
            }

            public void onPageScrolled(int n, float f, int n2) {
            }

            public void onPageSelected(int position) {
                // The "close for today" button shows only from the fourth page on
                Button button = getDataBinding().btnTodayClose;
                // 8 is View.GONE and 0 is View.VISIBLE. With four pages, positions 0 to 2 hide the
                // button and position 3 shows it.
                button.setVisibility(position < 3 ? 8 : 0);
            }
        });
        ViewPager viewPager = getDataBinding().viewPager;
        viewPager.setAdapter(new PagerAdapter(){

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            public int getCount() {
                return tutorialImageResources.length;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(TutorialActivity.this);
                // ViewPager asks only for positions from 0 to getCount() - 1, which keeps the
                // array index in range. FIT_XY stretches the image to fill the page without
                // keeping its aspect ratio.
                imageView.setImageResource(tutorialImageResources[position].intValue());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(imageView);
                return imageView;
            }

            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDataBinding().setActivity(this);
        initUI();
    }

    public TutorialActivity() {
        dataBindingLazy = LazyKt.lazy(new Function0<ActivityTutorialBinding>(){

            public final ActivityTutorialBinding invoke() {
                return DataBindingUtil.setContentView(TutorialActivity.this, R.layout.activity_tutorial);
            }
        });
        // The order of this array is the page order, and its length is what getCount returns.
        Integer[] arrinteger = new Integer[4];
        arrinteger[0] = R.drawable.tutorial_1;
        arrinteger[1] = R.drawable.tutorial_2;
        arrinteger[2] = R.drawable.tutorial_3;
        arrinteger[3] = R.drawable.tutorial_4;
        tutorialImageResources = arrinteger;
    }

}
