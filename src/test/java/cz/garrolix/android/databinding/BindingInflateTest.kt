/*
 * Each layout is inflated under Robolectric, and every resulting binding goes through one shared
 * check. viewBindings and dataBindings use a plain Application and an inflater themed with
 * AppTheme. Each layout goes into a fresh FrameLayout parent, and the test's first throw or null
 * field fails it. bindingsWithFragments instead starts the signed-in app against a StubServer. It
 * inflates the three activity layouts through a host fragment's inflater, so their fragments are
 * created inside the running app.
 */
package cz.garrolix.android.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import cz.garrolix.android.BaseApplication
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.startSignedIn
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Inflates every binding's layout through the binding, in the app's theme, as the app does: a
 * missing view throws in bind(), a missing resource or view class throws while inflating, and every
 * field must be set. The layouts that hold the drawer, login and settings fragments are inflated in
 * the started app's main screen, where those fragments get their injection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the layouts alone, without BaseApplication's start-up
class BindingInflateTest {

    /**
     * Theme attributes referenced by the layouts resolve against AppTheme through this wrapper
     * rather than against the bare application context.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * A new parent for every layout, so views that merge layouts add to one parent never pile up
     * in another's.
     */
    private fun parent() = FrameLayout(inflater.context)

    /**
     * Takes Any so view bindings and data bindings share one check. javaClass.fields returns
     * public fields, inherited ones included, and each is read by reflection. A null field fails
     * with Class.field as the message.
     */
    private fun check(binding: Any) {
        binding.javaClass.fields.forEach { assertNotNull("${binding.javaClass.simpleName}.${it.name}", it.get(binding)) }
        // Bindings with no public field are still checked for a root view.
        if (binding is ViewBinding) assertNotNull(binding.root)
    }

    @Test
    fun viewBindings() {
        // Each entry inflates with attachToParent false, so the root comes back unattached and the
        // parent only supplies layout params. Merge layouts need a parent and always attach, hence
        // the two-argument form further down.
        listOf<(LayoutInflater, ViewGroup) -> Any>(
            { i, p -> ActivityAboutBinding.inflate(i, p, false) },
            { i, p -> ActivityApiUrlBinding.inflate(i, p, false) },
            { i, p -> ActivityDebugBinding.inflate(i, p, false) },
            { i, p -> ActivityEntryBinding.inflate(i, p, false) },
            { i, p -> ActivityOauthLinkingBinding.inflate(i, p, false) },
            { i, p -> ChannelGridBinding.inflate(i, p, false) },
            { i, p -> ChannelRowBinding.inflate(i, p, false) },
            { i, p -> DaySwitchBinding.inflate(i, p, false) },
            { i, p -> DialogPreferenceListBinding.inflate(i, p, false) },
            { i, p -> DialogPreferenceListHeaderBinding.inflate(i, p, false) },
            { i, p -> DialogPreferenceListSinglechoiceBinding.inflate(i, p, false) },
            { i, p -> EpgElementBinding.inflate(i, p, false) },
            { i, p -> EpgItemBinding.inflate(i, p, false) },
            { i, p -> EpisodeGroupRowBinding.inflate(i, p, false) },
            { i, p -> EpisodeRowBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogActivateVoucherBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogApiBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogDemoBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogMobileDataBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogPinBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogProgramBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogVideoBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogVoucherActivatedBinding.inflate(i, p, false) },
            { i, p -> FragmentDialogWebViewBinding.inflate(i, p, false) },
            { i, p -> FragmentEpgNewBinding.inflate(i, p, false) },
            { i, p -> FragmentHomeContentBinding.inflate(i, p, false) },
            { i, p -> FragmentLeftDrawerBinding.inflate(i, p, false) },
            { i, p -> FragmentLoginBinding.inflate(i, p, false) },
            { i, p -> FragmentOrderStatusBinding.inflate(i, p, false) },
            { i, p -> FragmentRightDrawerEpisodesBinding.inflate(i, p, false) },
            { i, p -> FragmentRightDrawerProgramsBinding.inflate(i, p, false) },
            { i, p -> FragmentSubtitlesBinding.inflate(i, p, false) },
            { i, p -> FragmentVodAllCategoriesEntriesBinding.inflate(i, p, false) },
            { i, p -> FragmentVodCategoriesBinding.inflate(i, p, false) },
            { i, p -> FragmentVodEntriesBinding.inflate(i, p, false) },
            { i, p -> FragmentVodEntryBinding.inflate(i, p, false) },
            { i, p -> FragmentVodShoppingItemBinding.inflate(i, p, false) },
            { i, p -> FragmentVodShoppingItemChannelsTabBinding.inflate(i, p, false) },
            { i, p -> FragmentVodShoppingItemsBinding.inflate(i, p, false) },
            { i, p -> HomePartnerLayoutBinding.inflate(i, p, false) },
            { i, p -> LoginBinding.inflate(i, p, false) },
            { i, p -> LoginButtonsBinding.inflate(i, p, false) },
            { i, p -> LoginButtonsSocialNetworksBinding.inflate(i, p, false) },
            { i, p -> LoginFooterBinding.inflate(i, p, false) },
            { i, p -> LoginInputsBinding.inflate(i, p, false) },
            { i, p -> MrVolumeControl2Binding.inflate(i, p, false) },
            { i, p -> NoDataBinding.inflate(i, p, false) },
            { i, p -> ProgramGroupRowBinding.inflate(i, p, false) },
            { i, p -> ProgramRowBinding.inflate(i, p, false) },
            { i, p -> ProgressDialogBinding.inflate(i, p, false) },
            { i, p -> PvrCapacityBinding.inflate(i, p, false) },
            { i, p -> PvrGroupRowBinding.inflate(i, p, false) },
            { i, p -> PvrRowBinding.inflate(i, p, false) },
            { i, p -> PvrSectionRowBinding.inflate(i, p, false) },
            { i, p -> RateAppDialogBinding.inflate(i, p, false) },
            { i, p -> ShadowOverlayBinding.inflate(i, p, false) },
            { i, p -> VodCategoryBinding.inflate(i, p, false) },
            { i, p -> VodCategoryRowBinding.inflate(i, p, false) },
            { i, p -> VodEntryAutoWidthBinding.inflate(i, p, false) },
            { i, p -> VodEntryButtonItemBinding.inflate(i, p, false) },
            { i, p -> VodEntryContentBinding.inflate(i, p, false) },
            { i, p -> VodEntryEpisodeItemBinding.inflate(i, p, false) },
            { i, p -> VodEntryFixedWidthBinding.inflate(i, p, false) },
            { i, p -> VodEntrySeasonItemBinding.inflate(i, p, false) },
            { i, p -> VodShoppingItemChannelGridBinding.inflate(i, p, false) },
            { i, p -> VodShoppingItemRowBinding.inflate(i, p, false) },
            // <merge> layouts go straight into the parent
            { i, p -> ActivityDebugCollectorBinding.inflate(i, p) },
            { i, p -> ActivityDebugDeleteCacheBinding.inflate(i, p) },
            { i, p -> ActivityDebugDrmBinding.inflate(i, p) },
            { i, p -> ActivityDebugInfoBinding.inflate(i, p) },
            { i, p -> ActivityDebugMobileDataBinding.inflate(i, p) },
            { i, p -> ActivityDebugStartCountRateDialogBinding.inflate(i, p) },
            { i, p -> LoginButtonForgottenPasswordBinding.inflate(i, p) },
            { i, p -> LoginButtonMoreInfoBinding.inflate(i, p) },
            { i, p -> LoginButtonRegisterBinding.inflate(i, p) },
            { i, p -> LoginButtonSignInBinding.inflate(i, p) },
            { i, p -> LogoBinding.inflate(i, p) },
        ).forEach { check(it(inflater, parent())) }
    }

    @Test
    fun dataBindings() {
        // These layouts are inflated by resource id through DataBindingUtil, which builds each
        // layout's generated binding. ViewDataBinding is only the common type they are checked
        // through.
        listOf(
            R.layout.channel_card, R.layout.event_card, R.layout.fragment_home_screen, R.layout.fragment_player_controls,
            R.layout.fragment_video, R.layout.partner_logo, R.layout.row_track, R.layout.section,
        ).forEach { check(DataBindingUtil.inflate<ViewDataBinding>(inflater, it, parent(), false)) }
    }

    /**
     * Only this test gets BaseApplication and its start-up, with the authenticating account
     * manager shadowed. Lazy loading defers creating the application until the test starts. use
     * closes the StubServer when the block ends, even on failure.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(application = BaseApplication::class, shadows = [ShadowAuthenticatingAccountManager::class])
    fun bindingsWithFragments() = StubServer().use { server ->
        val screen = startSignedIn(server) as FragmentActivity
        // a fragment of its own, so the layouts' fragments do not clash with the screen's
        val host = Fragment().also { screen.supportFragmentManager.beginTransaction().add(it, "bindings").commitNow() }
        // Each binding is inflated from an inflater alone, without a parent, as an activity would
        // inflate its content view. host.layoutInflater belongs to the host fragment, so fragments
        // declared in these layouts are created under it.
        listOf<(LayoutInflater) -> Any>(ActivityMainBinding::inflate, ActivityLoginBinding::inflate, ActivitySettingsBinding::inflate)
            .forEach { check(it(host.layoutInflater)) }
    }
}
