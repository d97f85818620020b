package in.ticketdate.ticketdatecalc.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kobakei.ratethisapp.RateThisApp;

import in.ticketdate.ticketdatecalc.R;
import in.ticketdate.ticketdatecalc.adapter.SimpleFragmentPagerAdapter;

public class MainActivity extends AppCompatActivity {

    /**
     * Built once per activity instance when the field is initialised, and reused by loadAd.
     */
    AdRequest adRequest = new AdRequest.Builder()
            .build();
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        mAdView = findViewById(R.id.adView);
        // Runs on every onCreate, so a recreated activity loads a fresh ad.
        mAdView.loadAd(adRequest);

        ViewPager viewPager = findViewById(R.id.viewpager);

        // Create an adapter that knows which fragment should be shown on each page
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager());

        // Set the adapter onto the view pager
        viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Config(3, 5) sets the prompt to 3 days after install and 5 launches.
        RateThisApp.init(new RateThisApp.Config(3,5));
        // Called in onCreate, so returns to the activity are not counted as launches.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);
    }

}
