/*
 * Runs the admin area as a four-page pager of fragments (home, expense list, distributor payment,
 * ledger transaction) with tab layouts and a logout action. onViewClicked only moves the pager.
 * The page-change listener that init installs then sets the toolbar title and tints the icons, so
 * both follow the pager rather than the click. MyPagerAdapter builds each page fragment when the
 * pager asks for it. Back returns to the home page before leaving, and logout clears pref and
 * restarts at login.
 */
package com.talvavel.krushiindia.activity.admin;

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
import com.talvavel.krushiindia.fragment.admin.FragmentDistributorPaymentAdmin;
import com.talvavel.krushiindia.fragment.admin.FragmentExpenseListAdmin;
import com.talvavel.krushiindia.fragment.admin.FragmentHomeAdmin;
import com.talvavel.krushiindia.fragment.admin.FragmentLedgerTransaction;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.NonSwipeableViewPager;

public class MainActivity_Admin extends BaseActivity {
    /**
     * Page count returned by getCount. It must match the four cases in getItem and onPageSelected,
     * because getItem returns null for any other position.
     */
    private static int NUM_ITEMS = 4;
    /**
     * Static handle on the most recently created instance, set in onCreate after the views are
     * bound and init has run.
     */
    public static MainActivity_Admin mainActivity;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vpPager)
    NonSwipeableViewPager vpPager;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.ltHome)
    LinearLayout ltHome;
    @BindView(R.id.imgExpense)
    ImageView imgExpense;
    @BindView(R.id.ltExpense)
    LinearLayout ltExpense;
    @BindView(R.id.ltLadger)
    LinearLayout ltLadger;
    @BindView(R.id.imgDealer)
    ImageView imgDealer;
    @BindView(R.id.imgLadger)
    ImageView imgLadger;
    @BindView(R.id.ltDealer)
    LinearLayout ltDealer;
    @BindView(R.id.imgLogout)
    ImageView imgLogout;
    @BindView(R.id.ltLogout)
    LinearLayout ltLogout;

    MyPagerAdapter adapterViewPager;

    /**
     * Order matters here. Views must be bound before init touches txtTitle, toolbar and vpPager,
     * and the listener that init adds is in place before the adapter is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_admin);
        ButterKnife.bind(this);
        init();
        mainActivity = this;
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        // With four pages, a limit of 5 keeps every other page within range from any position.
        // From page 0, pages 1 to 3 are all retained, so fragments are not torn down when tabs
        // switch.
        vpPager.setOffscreenPageLimit(5);
        vpPager.setAdapter(adapterViewPager);
    }

    /**
     * Sets the home header directly because the listener only changes the title when a page is
     * selected. It also hides the toolbar's built-in title so txtTitle is the only heading.
     */
    public void init() {
        txtTitle.setText(getResources().getString(R.string.header_home_admin));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                // Resets all four page icons first so only the selected one stays tinted. The up
                // and home affordances are hidden on every page.
                unSelected();
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                // For example, position 2 shows header_dealer_admin and tints imgDealer. A
                // position outside 0 to 3 leaves the title unchanged and every icon untinted.
                switch (position) {
                    case 0:
                        txtTitle.setText(getResources().getString(R.string.header_home_admin));
                        selected(imgHome);
                        break;
                    case 1:
                        txtTitle.setText(getResources().getString(R.string.header_expense_admin));
                        selected(imgExpense);
                        break;
                    case 2:
                        txtTitle.setText(getResources().getString(R.string.header_dealer_admin));
                        selected(imgDealer);
                        break;
                    case 3:
                        txtTitle.setText(getResources().getString(R.string.header_ledger_transaction));
                        selected(imgLadger);
                        break;
                }
            }

            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selected(ImageView img) {
        img.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    /**
     * Returns the four page icons to primary_text. imgLogout is not a page and is not touched.
     */
    private void unSelected() {
        imgHome.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
        imgExpense.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
        imgDealer.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
        imgLadger.setColorFilter(ContextCompat.getColor(this, R.color.primary_text));
    }

    /**
     * Static, so it holds no reference to the activity.
     */
    public static class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        /**
         * Creates a new fragment each time the pager requests a position. The pager, not this
         * method, keeps the instances.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    baseFragment = new FragmentHomeAdmin();
                    break;
                case 1:
                    baseFragment = new FragmentExpenseListAdmin();
                    break;
                case 2:
                    baseFragment = new FragmentDistributorPaymentAdmin();
                    break;
                case 3:
                    baseFragment = new FragmentLedgerTransaction();
                    break;
            }
            return baseFragment;
        }

        /**
         * Titles are plain copies of the fragment class names. The visible header comes from
         * onPageSelected instead.
         */
        @Override
        public CharSequence getPageTitle(int position) {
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
                    title = "FragmentLedgerTransaction";
                    break;
            }
            return title;
        }
    }

    /**
     * Page tabs only call setCurrentItem, and the listener handles the title and icon. Logout
     * opens a confirmation instead of changing page.
     */
    @OnClick({R.id.ltHome, R.id.ltExpense, R.id.ltDealer, R.id.ltLogout, R.id.ltLadger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ltHome:
                vpPager.setCurrentItem(0);
                break;
            case R.id.ltExpense:
                vpPager.setCurrentItem(1);
                break;
            case R.id.ltDealer:
                vpPager.setCurrentItem(2);
                break;
            case R.id.ltLadger:
                vpPager.setCurrentItem(3);
                break;
            case R.id.ltLogout:
                logoutDialog();
                break;
        }
    }

    /**
     * The dialog is not cancelable, so back or an outside touch cannot close it. The user must
     * choose Cancel or OK.
     */
    public void logoutDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.logout_title))
                .setMessage(getString(R.string.logout_msg))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.hint_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.hint_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Preferences are cleared before the login screen starts. finishAffinity
                        // then closes this activity and those below it with the same affinity in
                        // the task, so back cannot return to the admin screens.
                        pref.clear();
                        Intent intent = new Intent(getActivity(), ActivityLogin.class);
                        startActivity(intent);
                        finishAffinity();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * From any other page, back first returns to page 0. Only on page 0 does the default back
     * behaviour run.
     */
    @Override
    public void onBackPressed() {
        if (vpPager.getCurrentItem() != 0) {
            vpPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

}
