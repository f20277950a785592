/*
 * Hosts the main screen: a two-page ViewPager of fragments driven by two tab labels, and a popup
 * menu with running-services, share and market entries. Tab clicks and page swipes both end in
 * showFirstTab or showSecondTab, which repaint both tabs and move the pager, so the labels follow
 * the page either way. The popup built in showMenu is kept in menuPopup for MenuClickListener to
 * dismiss. onCreate sets the layout before initViews looks up its views.
 */
package com.galrovan.iceboxlite.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.base.BaseActivity;
import com.galrovan.iceboxlite.applist.FrozenFragment;
import com.galrovan.iceboxlite.applist.UnfrozenFragment;
import com.galrovan.iceboxlite.util.ImageFileUtil;
import com.galrovan.iceboxlite.util.StatusBarUtil;
import com.galrovan.iceboxlite.util.Validator;
import com.galrovan.iceboxlite.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ImageView menuButton;
    private TextView firstTab;
    private TextView secondTab;
    private ViewPager viewPager;
    /**
     * Package-visible so MenuClickListener can dismiss it; it stays null until the menu button is
     * first pressed.
     */
    PopupWindow menuPopup;
    private ArrayList fragments;
    /**
     * Time of the last back press that showed the exit tip; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0L;
    private View.OnClickListener menuClickListener = new MenuClickListener(this);

    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * Builds a new focusable popup on each call, routes its three entries to menuClickListener,
     * and gives it the action bar color with 2 px corners.
     */
    private void showMenu(View view) {
        if (Validator.isNotNull(this.menuPopup))
            this.menuPopup = null;
        View contentView = LayoutInflater
                .from(this).inflate(R.layout.popuplayout_main_menu, null);
        this.menuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView runningAppsItem = (TextView) contentView.findViewById(R.id.toprunapps_textview);
        TextView shareItem = (TextView) contentView.findViewById(R.id.shareapp_textview);
        TextView marketItem = (TextView) contentView.findViewById(R.id.showmarket_textview);
        runningAppsItem.setOnClickListener(this.menuClickListener);
        shareItem.setOnClickListener(this.menuClickListener);
        marketItem.setOnClickListener(this.menuClickListener);
        PaintDrawable drawable = new PaintDrawable(getResources().getColor(R.color.actionbar_bgcolor));
        drawable.setCornerRadius(2F);
        menuPopup.setBackgroundDrawable(drawable);
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int popupWidth = menuPopup.getWidth();
        // The x offset is the screen width less the popup's reported width less 10, pushing it
        // toward the right edge; y puts it 10 px below the anchor.
        this.menuPopup.showAsDropDown(view, screenWidth - popupWidth - 10, 10);
    }

    /**
     * Opens this app's own details page through a market: URI; if nothing installed handles it, a
     * short toast is shown instead.
     */
    final void openMarket() {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Couldn't launch the market !", Toast.LENGTH_SHORT).show();
        }
    }

    final void shareApp() {
        // The image is written to a file so it can be sent as a stream.
        String imagePath = ImageFileUtil.saveBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), this);
        // The app name is both the chooser title and the subject, and is also formatted into the
        // sharedemo string as the body.
        String appName = getString(R.string.app_name);
        share(appName, appName, String.format(getString(R.string.sharedemo), getString(R.string.app_name)), imagePath);
    }

    /**
     * Swaps both tabs' backgrounds and gives the second tab white text, then shows page 1; reached
     * from onClick and from PageChangeListener on swipes.
     */
    final void showSecondTab() {
        firstTab.setBackgroundResource(R.drawable.tab_on_normal);
        secondTab.setBackgroundResource(R.drawable.tab_off_normal);
        secondTab.setTextColor(getResources().getColor(android.R.color.white));
        firstTab.setTextColor(getResources().getColor(R.color.tab_textcolor_off));
        this.viewPager.setCurrentItem(1);
    }

    final void showFirstTab() {
        firstTab.setBackgroundResource(R.drawable.tab_off_normal);
        secondTab.setBackgroundResource(R.drawable.tab_on_normal);
        firstTab.setTextColor(getResources().getColor(android.R.color.white));
        secondTab.setTextColor(getResources().getColor(R.color.tab_textcolor_off));
        this.viewPager.setCurrentItem(0);
    }

    /**
     * Exits only on two presses within 2000 ms. Presses at t and t+1500 finish the activity;
     * presses at t and t+2500 just show the tip twice, each recording its time.
     */
    private void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtil.show(getString(R.string.exitonceagain));
            this.lastBackPressTime = System.currentTimeMillis();
        } else{
            finish();
        }
    }

    /**
     * List order fixes the page indexes: 0 is FrozenFragment and 1 is UnfrozenFragment, matching
     * the 0 and 1 cases in PageChangeListener.
     */
    protected void initViews() {
        menuButton = (ImageView) findViewById(R.id.menu_imageview);
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        viewPager.setOnPageChangeListener(pageChangeListener);
        firstTab = (TextView) findViewById(R.id.firsttab_button);
        secondTab = (TextView) findViewById(R.id.secondtab_button);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        fragments = new ArrayList();
        Fragment frozenFragment = Fragment.instantiate(this, FrozenFragment.class.getName());
        Fragment unfrozenFragment = Fragment.instantiate(this, UnfrozenFragment.class.getName());
        fragments.add(frozenFragment);
        fragments.add(unfrozenFragment);
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
    }

    /**
     * A null or empty path gives a plain-text share; a path naming an existing regular file is
     * attached as an image/jpg file stream; any other path leaves type and stream unset, carrying
     * only subject and text.
     */
    public void share(String title, String subject, String text, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if ((imagePath == null) || (imagePath.equals(""))) {
            intent.setType("text/plain");
        } else {
            File f = new File(imagePath);
            if ((f.exists()) && (f.isFile())) {
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, title));
    }

    public void onBackPressed() {
        handleBackPress();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firsttab_button:
                showFirstTab();
                break;
            case R.id.secondtab_button:
                showSecondTab();
                break;
            case R.id.menu_imageview:
                showMenu(findViewById(R.id.title_header));
                break;
            default:
                break;
        }
    }

    /**
     * setContentView must run before initViews, whose findViewById lookups need the inflated
     * layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        StatusBarUtil.setColor(this, R.color.actionbar_bgcolor);
        initViews();
    }

}
