/*
 * Main screen of the radio app. It builds a tabbed pager of station fragments, shows a bottom
 * now-playing bar driven by the shared RadioManager, and handles drawer navigation. Playback state
 * arrives as EventBus status strings and is reflected in the bar, its progress spinner and the
 * play/pause icon. Ad state lives in the AdManager singleton: a start-up interstitial, a banner,
 * and a native ad on the back-press exit overlay. onCreate must run before onResume and the
 * navigation handlers, because they dereference its views with !!. The EventBus registration is
 * held only between onStart and onStop.
 */
package com.velderex.radiosdehondurasgratis.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.e_2
import com.velderex.radiosdehondurasgratis.R
import com.velderex.radiosdehondurasgratis.player.RadioService
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import app.station.list.CategoryPagerAdapter
import ads.AdManager
import fragments.CategoriesFragment
import fragments.FavouritesFragment
import fragments.RecentFragment
import global.GlobalObject
import callback.StationSelectionCallback
import models.Station
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import radio.RadioManager
import common.Prefs
import kotlin.system.exitProcess

/**
 * The activity passes itself to RecentFragment and FavouritesFragment as their
 * StationSelectionCallback, so a station click in either list ends in onStationSelected here. It
 * is also the drawer's item listener.
 */
class MainActivity : AppCompatActivity(), StationSelectionCallback,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * All view fields are nullable but are assigned in onCreate. Later code dereferences several
     * of them with !!, so that code relies on onCreate having run first.
     */
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var drawerLayout: DrawerLayout? = null
    private var navigationView: NavigationView? = null

    /**
     * The now-playing bar. It is hidden when RadioManager has no current station and on IDLE or
     * STOPPED status, and shown again by updateNowPlaying.
     */
    private var subPlayer: View? = null
    private var playTrigger: ImageView? = null
    private var stopTrigger: ImageView? = null

    private var channelTitle: TextView? = null
    private var categoryName: TextView? = null
    private var channelThumbnail: ImageView? = null

    /**
     * Holds the process-wide RadioManager.instance. The same manager is shared with any later
     * MainActivity instance in the process.
     */
    private var radioManager: RadioManager? = null

    /**
     * The number of categories in GlobalObject's radio data. A value of 1 selects the two-tab
     * layout (Recent, Favourites) and opens StationsActivity directly. Any other value, zero
     * included, takes the three-tab layout.
     */
    private var categoryCount: Int = 0
    private var pagerAdapter: CategoryPagerAdapter? = null
    private var seekBar: SeekBar? = null
    private var progressBar: ProgressBar? = null

    /**
     * The native ad last polled for the exit overlay. It may be null, in which case the banner
     * stays visible instead.
     */
    private var nativeAd: NativeAd? = null


    companion object {

        const val DEFAULT_INDEX: Int = 0

    }

    /**
     * super is not called, so Back never closes the screen by itself. It only reveals the
     * confirm-exit overlay, and the Exit button's finish() leads on to onDestroy. Both click
     * listeners are set again on every press, replacing the earlier ones.
     */
    override fun onBackPressed() {
        val adView: RelativeLayout = findViewById(R.id.adView)
        val confirmExitLayout = findViewById<RelativeLayout>(R.id.confirmExitLayout)

        confirmExitLayout.visibility = View.VISIBLE

        findViewById<Button>(R.id.btnExit).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btnCancelExit).setOnClickListener {
            confirmExitLayout.visibility = View.GONE
            adView.visibility = View.VISIBLE
        }

        // One ad is taken from the shared queue for this showing, and a new load is started right
        // away so the queue can refill.
        if (AdManager.nativeAdsEnabled) {
            val ad = AdManager.nativeAdQueue.poll()

            // Request the next native ad while the current one is shown
            if (AdManager.adRequest == null) {
                // The AdRequest is built once and cached in AdManager, so every later load reuses
                // it. adLoader is dereferenced with !!, so it must already have been set in
                // AdManager.
                AdManager.adRequest = AdRequest.Builder().build()
            }
            val adRequest = AdManager.adRequest
            if (adRequest != null) {
                AdManager.adLoader!!.loadAd(adRequest)
            }

            nativeAd = ad
            // A fresh NativeAdView is inflated on each press with no parent. populateAndDisplayAd
            // attaches it to the container.
            val adView1 = layoutInflater.inflate(R.layout.exit_native_ad, null) as NativeAdView
            val adContainer = findViewById<FrameLayout>(R.id.frame_exit_native_ad)
            populateAndDisplayAd(nativeAd, adView1, adContainer)
        }
    }

    /**
     * Binds a native ad into the inflated view and swaps it in for the banner. The ad's asset
     * views are registered first, then each one is filled or hidden. The view is attached to
     * adContainer only when the ad is non-null. A null ad leaves the container INVISIBLE and the
     * banner visible.
     */
    private fun populateAndDisplayAd(
        nativeAd: NativeAd?,
        adView: NativeAdView,
        adContainer: FrameLayout
    ) {
        // This is the activity's banner container, not the adView parameter. The two are shown in
        // opposite states.
        val adView1: RelativeLayout = findViewById(R.id.adView)

        var success = true
        if (nativeAd != null) {
            val mediaView: MediaView = adView.findViewById(R.id.ad_media)
            adView.setMediaView(mediaView)

            adView.headlineView = adView.findViewById(R.id.ad_headline)

            adView.bodyView = adView.findViewById(R.id.ad_body)

            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            adView.priceView = adView.findViewById(R.id.ad_price)

            adView.starRatingView = adView.findViewById(R.id.ad_stars)

            adView.storeView = adView.findViewById(R.id.ad_store)

            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            (adView.headlineView as TextView).text = nativeAd.headline

            // Each optional text asset follows the same rule: a null value makes its view
            // INVISIBLE, so its layout space is kept, and otherwise the text is set and the view
            // shown. The icon below is the one asset hidden with GONE instead.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = nativeAd.callToAction
            }

            val icon = nativeAd.icon
            if (icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    icon.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }

            // starRating is converted with toFloat for the RatingBar, so 4.5 becomes 4.5f.
            if (nativeAd.starRating == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView?.visibility = View.VISIBLE
            }

            // setNativeAd is called last, after every asset view has been assigned and filled.
            adView.setNativeAd(nativeAd)
        } else {
            success = false
        }

        // On success, any earlier ad in the container is removed before the new one is added, so
        // at most one ad view is shown.
        if (success) {
            adContainer.removeAllViews()
            adContainer.addView(adView)
            adContainer.visibility = View.VISIBLE
            adView1.visibility = View.GONE
        } else {
            adContainer.visibility = View.INVISIBLE
            adView1.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView =
            findViewById<View>(R.id.nav_view) as NavigationView
        subPlayer = findViewById(R.id.sub_player)
        playTrigger = findViewById(R.id.playTrigger)
        stopTrigger = findViewById(R.id.stopTrigger)
        channelTitle = findViewById(R.id.channel_title)
        categoryName = findViewById(R.id.category_name)
        channelThumbnail = findViewById(R.id.iv_channel_thumbnail)
        seekBar = findViewById(R.id.seekBar)
        progressBar = findViewById(R.id.progressBar)
        // categoryCount is read before anything below depends on it. It decides the ad request,
        // the tab layout, the starting tab and the direct launch of StationsActivity.
        categoryCount = GlobalObject.instance.radioData.categories.size

        if (categoryCount > 1) {
            // Only the first launch requests the start-up ad
            if (!AdManager.startAdRequested) {
                AdManager.startAdRequested = true
                if (AdManager.showAdOnStart) {
                    AdManager.clickCounter = 3
                }
                AdManager.showInterstitialAd(this, applicationContext)
            }
        }

        // The banner AdView is created in code and added into the layout's adView container.
        val adView: ViewGroup = findViewById<RelativeLayout>(R.id.adView)
        val bannerAd = AdView(this)
        adView.addView(bannerAd)
        AdManager.loadBannerAd(this, bannerAd)

        // The RadioManager is created lazily with this activity as its argument. Later
        // MainActivity instances reuse the existing one.
        if (RadioManager.instance == null) {
            RadioManager.instance = RadioManager(this)
        }
        radioManager = RadioManager.instance

        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitle(resources.getString(R.string.app_name))
        setSupportActionBar(toolbar)

        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
        navigationView?.setNavigationItemSelectedListener(this)
        var tab: TabLayout.Tab?

        pagerAdapter =
            CategoryPagerAdapter(
                supportFragmentManager
            )

        // Tab order matters to onResume and onNavigationItemSelected, which select pages by index.
        // With one category the order is 0 Recent, 1 Favourites; otherwise it is 0 Recent, 1
        // Categories, 2 Favourites.
        if (categoryCount == 1) {

            pagerAdapter!!.addFragment(RecentFragment(this), getString(R.string.recent_tab_title))
            pagerAdapter!!.addFragment(FavouritesFragment(this), getString(R.string.favourite_tab_title))
            viewPager?.adapter = pagerAdapter
            tabLayout?.setupWithViewPager(viewPager)

            tab = tabLayout?.getTabAt(0)
            tab!!.setIcon(R.drawable.ic_action_recent)
            tab.tag = getString(R.string.recent_tab_title)

            tab = tabLayout?.getTabAt(1)
            tab!!.setIcon(R.drawable.ic_action_favorite)
            tab.tag = getString(R.string.favourite_tab_title)


        } else {

            pagerAdapter!!.addFragment(RecentFragment(this), getString(R.string.recent_tab_title))
            pagerAdapter!!.addFragment(CategoriesFragment(), getString(R.string.categories_tab_title))
            pagerAdapter!!.addFragment(FavouritesFragment(this), getString(R.string.favourite_tab_title))

            viewPager?.adapter = pagerAdapter
            tabLayout?.setupWithViewPager(viewPager)

            tab = tabLayout?.getTabAt(0)
            tab!!.setIcon(R.drawable.ic_action_recent)
            tab.tag = getString(R.string.recent_tab_title)

            tab = tabLayout?.getTabAt(1)
            tab!!.setIcon(R.drawable.ic_action_category)
            tab.tag = getString(R.string.categories_tab_title)

            tab = tabLayout?.getTabAt(2)
            tab!!.setIcon(R.drawable.ic_action_favorite)
            tab.tag = getString(R.string.favourite_tab_title)
        }

        val pager = viewPager
        // Selecting a tab moves the pager to the same position.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                pager?.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Both colours come from the same resource, so every tab icon gets the same tint.
        val normalColor = ContextCompat.getColor(this, R.color.tab_topbar_color)
        val selectedColor = ContextCompat.getColor(this, R.color.tab_topbar_color)

        tab = tabLayout?.getTabAt(0)
        tab!!.icon!!.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN)
        // The loop starts at index 1, so only the first tab keeps its title text; the others
        // become icon-only.
        for (i in 1 until tabLayout?.tabCount!!) {
            tab = tabLayout?.getTabAt(i)
            tab!!.icon!!.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
            //disable the title
            tabLayout?.getTabAt(i)!!.setText("")
        }
        // If there are no recent stations and more than one category, the screen opens on the
        // Categories page (index 1). Otherwise it opens on Recent (index 0).
        val recentStations = Prefs.get("recent_radio_stations")
        if (recentStations.size == 0 && categoryCount > 1) {
            viewPager?.arrowScroll(66)
            viewPager?.setCurrentItem(1)
        } else {
            viewPager?.setCurrentItem(0)
        }
        // These buttons only forward to RadioManager. The icon changes later, when the resulting
        // status event reaches onEvent.
        playTrigger?.setOnClickListener { radioManager?.onPlayResume() }
        stopTrigger?.setOnClickListener { radioManager?.onPause() }

        // With a single category, StationsActivity is started on top at once with category_id 0,
        // so the user lands straight on the station list.
        if (categoryCount == 1) {
            val stationsActivityIntent = Intent(this, StationsActivity::class.java)
            stationsActivityIntent.putExtra("category_id", 0)
            startActivity(stationsActivityIntent)
        }

        // Only user-driven changes, where z is true, call seekTo. Progress set in code does not
        // feed back into a seek.
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                if (z) {
                    radioManager?.seekTo(i.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Chooses the page and the checked drawer item from GlobalObject flags. With one category, a
     * set flag is cleared once used. With several categories the flags are not cleared here.
     * Example: several categories with both flags false gives page 1 with nav_home checked; with
     * only the recent flag set, control falls through to page 0.
     */
    override fun onResume() {
        super.onResume()
        val globalObject = GlobalObject.instance
        if (categoryCount == 1) {
            if (globalObject.isFavouritesFragmentOpen) {
                viewPager!!.setCurrentItem(1)
                navigationView!!.setCheckedItem(R.id.nav_favorite)
                globalObject.updateFavouritesFragmentOpen(false)
                updateNav()
                return
            } else if (globalObject.isRecentFragmentOpen) {
                viewPager!!.setCurrentItem(0)
                navigationView!!.setCheckedItem(R.id.nav_recent)
                globalObject.isRecentFragmentOpen = false
                updateNav()
                return
            }
        } else {
            if (globalObject.isFavouritesFragmentOpen) {
                viewPager!!.setCurrentItem(2)
                navigationView!!.setCheckedItem(R.id.nav_favorite)
                updateNav()
                return
            } else if (!globalObject.isRecentFragmentOpen) {
                navigationView!!.setCheckedItem(R.id.nav_home)
                viewPager!!.setCurrentItem(1)
                updateNav()
                return
            }
        }
        // Reached with one category and neither flag set, or with several categories and the
        // recent flag set while the favourites flag is not.
        viewPager!!.setCurrentItem(0)
        navigationView!!.setCheckedItem(R.id.nav_recent)
        updateNav()
    }

    /**
     * Hides the bar when nothing has been played. Otherwise it binds RadioManager before
     * refreshing the bar, so the service can be reached in updateNowPlaying.
     */
    private fun updateNav() {
        // Started playing anything?
        if (radioManager!!.getCurrentStation() == null) {
            subPlayer!!.visibility = View.GONE
            return
        }
        radioManager!!.bind()
        updateNowPlaying()
    }

    /**
     * Fills the bar from the current station and does nothing if there is none. The service is
     * read from the static RadioManager.service and may still be null, in which case the seek bar
     * is left as it is.
     */
    private fun updateNowPlaying() {
        val station: Station? = radioManager?.getCurrentStation()
        if (station == null) {
            return
        }
        channelTitle!!.text = station.name
        e_2.E(station.thumbnail_url, channelThumbnail!!, this)
        categoryName!!.text = station.category.category_name
        if (subPlayer!!.visibility == View.GONE) {
            subPlayer!!.visibility = View.VISIBLE
        }
        if (radioManager != null) {
            val service: RadioService? = RadioManager.service
            if (service != null) {
                // The service receives this activity's seekBar on every refresh. The bar is hidden
                // when service.player.duration is zero or less.
                service.seekBar = seekBar
                // Example: a duration of -1 or 0 gives GONE, while 120000 gives VISIBLE.
                seekBar!!.visibility = if (service.player.duration <= 0L) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * nav_home opens the Categories page when there are several categories, and starts
     * StationsActivity when there is one. Every branch closes the drawer and returns true, so the
     * tapped item is shown as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.nav_home -> {
                if (categoryCount != 1) {
                    viewPager!!.arrowScroll(17)
                    viewPager!!.setCurrentItem(1)
                } else {
                    val stationsActivityIntent = Intent(this, StationsActivity::class.java)
                    stationsActivityIntent.putExtra("category_id", 0)
                    startActivity(stationsActivityIntent)
                }
            }
            R.id.nav_recent -> {
                viewPager!!.arrowScroll(66)
                viewPager!!.setCurrentItem(0)
            }
            R.id.nav_favorite -> {
                viewPager!!.arrowScroll(66)
                viewPager!!.setCurrentItem(2)
            }
            R.id.rate_app -> e_2.S(this@MainActivity)
            R.id.more_apps -> e_2.F(this@MainActivity)
            R.id.nav_share -> e_2.h0(
                this@MainActivity
            )
            R.id.about_us -> startActivity(Intent(this, AboutUsActivity::class.java))
        }

        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        drawer.closeDrawers()
        return true
    }

    //Callback to listen to item click in list fragment.
    override fun onStationSelected(station: Station) {
        // The seek bar is passed along with the station so playback can drive it. The bar is then
        // refreshed, and an interstitial is offered after each selection.
        radioManager!!.play(station, seekBar)
        updateNowPlaying()

        AdManager.showInterstitialAd(this, applicationContext)
    }

    /**
     * Ending the process after super means every in-memory singleton, such as the AdManager flags
     * and RadioManager.instance, starts fresh on the next launch.
     */
    override fun onDestroy() {
        super.onDestroy()
        exitProcess(1)
    }

    /**
     * Receives EventBus String events. Under EventBus's default thread mode the handler runs on
     * the posting thread, and it updates views. Any status other than PLAYING, including strings
     * not matched below, leaves the play icon showing.
     */
    @Subscribe
    fun onEvent(status: String) {
        when (status) {
            "PlaybackStatus_LOADING" -> {
                progressBar?.visibility = View.VISIBLE
                channelThumbnail?.visibility = View.INVISIBLE
                updateNowPlaying()
            }
            "PlaybackStatus_ERROR" -> {
                Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show()
                progressBar?.visibility = View.INVISIBLE
                channelThumbnail?.visibility = View.VISIBLE
            }
            "PlaybackStatus_IDLE" -> subPlayer!!.visibility = View.GONE
            "PlaybackStatus_STOPPED" -> subPlayer!!.visibility = View.GONE
            "PlaybackStatus_PLAYING" -> {
                progressBar?.visibility = View.INVISIBLE
                channelThumbnail?.visibility = View.VISIBLE
                updateNowPlaying()
            }
            "PlaybackStatus_PAUSED" -> {
                progressBar?.visibility = View.INVISIBLE
                channelThumbnail?.visibility = View.VISIBLE
            }
        }

        // Set image to play/pause
        playTrigger!!.setImageResource(if (status == "PlaybackStatus_PLAYING") R.drawable.ic_action_pause else R.drawable.ic_action_play)
    }

    /**
     * Events are received only while the activity is started. State missed while it was stopped is
     * re-read through updateNav in onResume.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
