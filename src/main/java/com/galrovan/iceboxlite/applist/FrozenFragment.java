/*
 * Shows the rows of the AppInfo table as a grid and lets the user pick apps to unfreeze.
 * LoadFrozenTask fills the adapter when the view is created and again after each freeze, unfreeze
 * or removal. The event bus feeds the selection through its add and remove tags and delivers the
 * apps frozen on the other screen. The tasks in this package read and change the shared
 * selectedApps list, so updateButtonState follows each change. onAttach must run before initViews,
 * because the adapter and the tasks use the stored context.
 */
package com.galrovan.iceboxlite.applist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.galrovan.iceboxlite.R;
import com.galrovan.iceboxlite.adapter.FrozenListAdapter;
import com.galrovan.iceboxlite.base.BaseFragment;
import com.galrovan.iceboxlite.model.AppInfo;
import com.galrovan.iceboxlite.util.Validator;
import com.galrovan.iceboxlite.widgets.CircularProgressView;
import com.kennyc.bottomsheet.BottomSheet;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FrozenFragment extends BaseFragment implements View.OnClickListener {

    private GridView gridView;
    private Button actionButton;
    private FrameLayout emptyView;
    private RelativeLayout contentLayout;

    /**
     * Package-visible so that the load tasks can start its animation.
     */
    CircularProgressView progressView;

    Context context;
    FrozenListAdapter adapter;

    /**
     * Raw list of the AppInfo objects picked for unfreezing; UnfreezeTask iterates it and clears
     * it on success.
     */
    ArrayList selectedApps = new ArrayList();
    private AdapterView.OnItemLongClickListener longClickListener = new FrozenLongClickListener(this);

    /**
     * 同UnfrozenFragment
     */
    final void updateButtonState() {
        // With nothing selected, the button shows its plain label and is disabled. Otherwise the
        // count is formatted into the label, so two picks give the unfreeze_button_count text with
        // 2, and both the empty view and the content layout are hidden.
        if (selectedApps.size() == 0) {
            actionButton.setText(context.getString(R.string.unfreeze_button));
            actionButton.setEnabled(false);
        } else {
            actionButton.setText(String.format(context.getString(R.string.unfreeze_button_count), selectedApps.size()));
            actionButton.setEnabled(true);
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    void showActionSheet(final AppInfo app) {
        if (Validator.isNull(app)) {
            return;
        }
        // The sheet title is the app name, and its picks go to an AppActionListener bound to this
        // app.
        new BottomSheet.Builder(getActivity()).setSheet(R.menu.app_actions).setTitle(app.getAppName()).setListener(new AppActionListener(this, app)).show();
    }

    @Subscriber(tag = "TAG_UNFREEZE_ENTITY_ADD")
    private void updateUIAdd(AppInfo app) {
        if (!Validator.isNull(app)) {
            selectedApps.add(app);
            updateButtonState();
        }
    }

    @Subscriber(tag = "TAG_FREEZE_LIST")
    private void updateUIAdd(ArrayList frozenApps) {
        if (!Validator.isNull(frozenApps)) {
            for (AppInfo app : (ArrayList<AppInfo>) frozenApps) {
                app.setFrozen(true);
                adapter.addItem(app);
                app.save();
            }
            showContent();
        }
    }

    @Subscriber(tag = "TAG_UNFREEZE_ENTITY_REMOVE")
    private void updateUIRemove(AppInfo app) {
        if (!Validator.isNull(app)) {
            selectedApps.remove(app);
            updateButtonState();
        }
    }

    final void showLoading() {
        contentLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    final void showContent() {
        actionButton.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frozen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    protected void initViews(View view) {
        actionButton = (Button) view.findViewById(R.id.unfreeze_button);
        gridView = (GridView) view.findViewById(R.id.frozen_app_list);
        gridView.setOnItemLongClickListener(longClickListener);
        emptyView = (FrameLayout) view.findViewById(R.id.empty_view);
        contentLayout = (RelativeLayout) view.findViewById(R.id.content);
        progressView = (CircularProgressView) view.findViewById(R.id.progress);

        adapter = new FrozenListAdapter(context);
        gridView.setAdapter(adapter);

        actionButton.setOnClickListener(this);
        actionButton.setEnabled(false);
        // Loading starts only after the adapter exists, because LoadFrozenTask fills it in
        // onPostExecute.
        new LoadFrozenTask(this).execute();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registration here pairs with unregister in onDestroy, so bus events reach the fragment
        // from attach until destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.unfreeze_button:
                new UnfreezeTask(this).setContext(context).execute();
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
