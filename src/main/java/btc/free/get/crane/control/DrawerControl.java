/*
 * Sets up the navigation drawer's header and menu. It binds the header views from the given header
 * view and attaches a drawer toggle listener. It fills a vertical RecyclerView with the items
 * MenuProvider supplies for the activity, and writes the current user's id and balance into the
 * header. The balance text is written again each time the drawer opens, so changes made while it
 * was closed show up.
 */
package btc.free.get.crane.control;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import btc.free.get.crane.App;
import btc.free.get.crane.R;
import btc.free.get.crane.Shit;
import btc.free.get.crane.activity.MainActivity;
import btc.free.get.crane.adapter.DrawerAdapter;
import btc.free.get.crane.helper.Constants;
import btc.free.get.crane.provider.MenuProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DrawerControl {

    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;

    @BindView(R.id.img_header_bg)
    protected ImageView img_header_bg;

    @BindView(R.id.tvId)
    protected TextView tvId;

    @BindView(R.id.tvBallanceTop)
    protected TextView tvBallanceTop;

    private MainActivity activity;
    private DrawerLayout drawerLayout;


    /**
     * ButterKnife.bind must run before setupDrawer, because setupDrawer reads rvItems and tvId;
     * binding later would leave those fields null when they are used.
     */
    public DrawerControl(MainActivity activity, DrawerLayout drawerLayout, View head_view) {

        ButterKnife.bind(this, head_view);

        this.activity = activity;
        this.drawerLayout = drawerLayout;
        Shit.f();
        setupDrawer();
    }

    private void setupDrawer() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                // Refreshes the header balance on every open so the figure reflects the user's
                // current balance.
                initBallance();
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);

        // The adapter is attached before the layout manager; the RecyclerView lays out items only
        // once both are present.
        updateAdapter();

        LinearLayoutManager llm = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(llm);
        rvItems.setHasFixedSize(true);
        Shit.f();
        tvId.setText("User: " + App.getCurrentUser().userId);
        initBallance();
    }


    public void initBallance(){
        Shit.f();
        // The balance is multiplied by Constants.btcToSatoshi and cast to int, which drops the
        // fraction; e.g. a product of 1234.9 shows as 1234, and a product above Integer.MAX_VALUE
        // is clamped to it by the narrowing cast.
        tvBallanceTop.setText(App.getContext().getString(R.string.ballance) + ": " + (int) (Constants.btcToSatoshi * App.getCurrentUser().getBalance()));
    }



    /**
     * Builds a new MenuProvider and DrawerAdapter on each call, so calling it again replaces the
     * whole menu list rather than updating items in place.
     */
    public void updateAdapter() {

        MenuProvider provider = new MenuProvider(activity);

        DrawerAdapter drawerAdapter = new DrawerAdapter(provider.provide());
        rvItems.setAdapter(drawerAdapter);
    }


}
