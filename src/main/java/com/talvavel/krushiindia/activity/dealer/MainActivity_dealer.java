/*
 * Dealer home screen hosting four fragment pages in a non-swipeable ViewPager, switched by taps on
 * bottom bar layouts. Each page change sets the toolbar title and tints that page's icon, and Back
 * returns to the home page before closing. The logout entry opens a confirmation that clears
 * stored preferences and starts the login screen. The pager and the last created activity are kept
 * in static fields for access from elsewhere.
 */
package com.talvavel.krushiindia.activity.dealer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.activity.ActivityLogin;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.fragment.dealer.FragmentCustReceiptDistributor;
import com.talvavel.krushiindia.fragment.dealer.FragmentExpenseListDistributor;
import com.talvavel.krushiindia.fragment.dealer.FragmentHomeDistributor;
import com.talvavel.krushiindia.fragment.dealer.FragmentPaymentHistory;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.NonSwipeableViewPager;

public class MainActivity_dealer extends BaseActivity {
    @BindView(R.id.toolbar)Toolbar toolbar;
    /**
     * Both are assigned during onCreate, so they refer to the most recently created instance of
     * this activity.
     */
    public static NonSwipeableViewPager vpPager;
    public static MainActivity_dealer mainActivity;
    @BindView(R.id.ltCustomer)
    LinearLayout ltCustomer;
    @BindView(R.id.ltDealer)
    LinearLayout ltDealer;
    @BindView(R.id.ltExpense)
    LinearLayout ltExpense;
    @BindView(R.id.ltHome)
    LinearLayout ltHome;
    @BindView(R.id.ltLogout)
    LinearLayout ltLogout;

    MyPagerAdapter adapterViewPager;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.imgCustomer)
    ImageView imgCustomer;
    @BindView(R.id.imgDealer)
    ImageView imgDealer;
    @BindView(R.id.imgExpense)
    ImageView imgExpense;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.imgLogout)
    ImageView imgLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dealer);
        ButterKnife.bind(this);
        // init must run before the adapter is attached, because it is what assigns vpPager.
        init();
        mainActivity = this;
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        // A limit of 4 pages on each side covers all four pages, so none of them is destroyed
        // while switching.
        vpPager.setOffscreenPageLimit(4);
        vpPager.setAdapter(adapterViewPager);
    }
    public  void init(){
        txtTitle.setText(getResources().getString(R.string.header_home_admin));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Looked up by hand rather than with @BindView, since ButterKnife cannot bind static
        // fields.
        vpPager = findViewById(R.id.vpPager);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                unSelected();
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                switch (position){
                    case 0:
                        txtTitle.setText(getResources().getString(R.string.header_home_admin));
                        selected(imgHome);
                        break;
                    case 1:
                        txtTitle.setText(getResources().getString(R.string.header_expense_admin));
                        selected(imgExpense);
                        break;
                    case 2:
                        txtTitle.setText(getResources().getString(R.string.header_dealer_distributor));
                        selected(imgDealer);
                        break;
                    case 3:
                        txtTitle.setText(getResources().getString(R.string.header_customer_dealer));
                        selected(imgCustomer);
                        break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The selected tint is colorPrimaryDark, and unSelected restores primary_text on the four page
     * icons.
     */
    private void selected(ImageView img) {
        img.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }
    private void unSelected(){
        imgHome.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
        imgExpense.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
        imgDealer.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
        imgCustomer.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
    }

    @OnClick({R.id.ltCustomer, R.id.ltDealer, R.id.ltExpense, R.id.ltHome,R.id.ltLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ltCustomer:
                vpPager.setCurrentItem(3);
                break;
            case R.id.ltDealer:
                vpPager.setCurrentItem(2);
                break;
            case R.id.ltExpense:
                vpPager.setCurrentItem(1);
                break;
            case R.id.ltHome:
                vpPager.setCurrentItem(0);
                break;
            case R.id.ltLogout:
                logoutDialog();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        if (vpPager.getCurrentItem() != 0) {
            vpPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }
    public void logoutDialog() {
        // setCancelable(false) means the dialog can only be closed with one of its two buttons.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.logout_title))
                .setMessage(getString(R.string.logout_msg))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.hint_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // After the preferences are cleared, finishAffinity closes this activity
                        // and those below it in the task, leaving only the login screen.
                        pref.clear();
                        Intent intent = new Intent(getActivity(), ActivityLogin.class);
                        startActivity(intent);
                        finishAffinity();
                    }
                })
                .create();

        dialog.show();
    }
    /**
     * Static, so it holds no reference to the activity. FragmentStatePagerAdapter creates pages
     * through getItem, and the count is fixed at 4.
     */
    public static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private static int NUM_ITEMS = 4;
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Stays null for positions outside 0 to 3, which getCount keeps from being requested.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new FragmentHomeDistributor();
                    break;
                case 1:
                    fragment =new FragmentExpenseListDistributor();
                    break;
                case 2:
                    fragment =new FragmentPaymentHistory();
                    break;
                case 3:
                    fragment =new FragmentCustReceiptDistributor();
                    break;

            }
            return fragment;
        }
        // Returns the page title for that page
        @Override
        public CharSequence getPageTitle(int position) {
            // These fixed strings are separate from the toolbar title, which onPageSelected sets
            // from string resources.
            String title = null;
            switch (position) {
                case 0:
                    title = "FragmentHomeAdmin";
                    break;
                case 1:
                    title = "FragmentExpenseListAdmin";
                    break;
                case 2:
                    title = "FragmentDistributorPaymentAdmin";
                    break;
                case 3:
                    title = "FragmentCustReceiptDistributor";
                    break;
            }
            return title;
        }
    }
}
