/*
 * Lists installed apps not yet stored in the AppInfo table and lets the user select apps to
 * freeze. LoadAppsTask fills the adapter once the views exist. Selections arrive through the event
 * bus on the add and remove tags, and the freeze button starts FreezeTask on the current
 * selection. FreezeTask and RefreshRunnable reach the adapter, selection, handler and button
 * through package-visible fields. onAttach stores the context before initViews uses it for the
 * adapter.
 */
package com.galrovan.iceboxlite.applist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.adapter.AppListAdapter;
import com.galrovan.iceboxlite.base.BaseFragment;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.Validator;
import com.galrovan.iceboxlite.widgets.CircularProgressView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UnfrozenFragment extends BaseFragment implements View.OnClickListener {

    private ListView appList;
    Button freezeButton;
    FrameLayout emptyView;
    CircularProgressView progressView;
    Context context;

    AppListAdapter adapter;
    /**
     * Raw list of selected AppInfo objects; adding does not check for duplicates, and remove drops
     * only the first matching entry.
     */
    ArrayList selectedApps = new ArrayList();

    /**
     * FreezeTask uses this handler to schedule RefreshRunnable 1500 ms after a successful freeze.
     */
    Handler handler = new UnfrozenHandler(this);

    final void updateButtonState() {
        // Zero selections disable the button and show its plain label; three selections format 3
        // into freeze_button_count.
        if (selectedApps.size() == 0) {
            freezeButton.setEnabled(false);
            freezeButton.setText(context.getString(R.string.freeze_button));
        } else {
            freezeButton.setEnabled(true);
            freezeButton.setText(
                    String.format(context.getString(R.string.freeze_button_count), selectedApps.size())
            );
        }
    }

    @Subscriber(tag = "TAG_APP_ENTITY_ADD")
    private void updateUIAdd(AppInfo app) {
        if (!Validator.isNull(app)) {
            selectedApps.add(app);
            updateButtonState();
        }
    }

    @Subscriber(tag = "TAG_APP_ENTITY_REMOVE")
    private void updateUIRemove(AppInfo app) {
        if (!Validator.isNull(app)) {
            selectedApps.remove(app);
            updateButtonState();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unfrozen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    protected void initViews(View view) {
        freezeButton = (Button) view.findViewById(R.id.fab);
        appList = (ListView) view.findViewById(R.id.list);
        emptyView = (FrameLayout) view.findViewById(R.id.empty_view);
        progressView = (CircularProgressView) view.findViewById(R.id.progress);

        adapter = new AppListAdapter(context);

        appList.setAdapter(adapter);
        freezeButton.setOnClickListener(this);
        freezeButton.setEnabled(false);

        // Loading begins after the adapter is set, because LoadAppsTask appends to it.
        new LoadAppsTask(this).execute();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                // A new task is built for each click, because an AsyncTask can be executed only
                // once.
                new FreezeTask(this).setContext(context).execute();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here ends the bus delivery that onAttach started.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
