/*
 * Turns an inflated layout into its data-binding object for the eight layouts listed here.
 * getDataBinder maps the resource id to a small local number, checks that the root view's tag
 * matches that layout, and constructs the matching binding class. getLayoutId does the reverse
 * lookup, from a tag to the resource id. Both lookups are static tables filled once per process,
 * and the tag strings in getDataBinder and InnerLayoutIdLookup must stay identical.
 */
package cz.garrolix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.databinding.ChannelCardBindingImpl;
import cz.garrolix.android.databinding.EventCardBindingImpl;
import cz.garrolix.android.databinding.FragmentHomeScreenBindingImpl;
import cz.garrolix.android.databinding.FragmentPlayerControlsBindingImpl;
import cz.garrolix.android.databinding.FragmentVideoBindingImpl;
import cz.garrolix.android.databinding.PartnerLogoBindingImpl;
import cz.garrolix.android.databinding.RowTrackBindingImpl;
import cz.garrolix.android.databinding.SectionBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout to its binding; the root view carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for an id it does not hold. A
   * new layout needs a value above 0 and its own switch case.
   */
  private static final int LAYOUT_CHANNELCARD = 1;

  private static final int LAYOUT_EVENTCARD = 2;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 3;

  private static final int LAYOUT_FRAGMENTPLAYERCONTROLS = 4;

  private static final int LAYOUT_FRAGMENTVIDEO = 5;

  private static final int LAYOUT_PARTNERLOGO = 6;

  private static final int LAYOUT_ROWTRACK = 7;

  private static final int LAYOUT_SECTION = 8;

  /**
   * Keyed by R.layout id. The capacity of 8 matches the eight entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_card, LAYOUT_CHANNELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_card, LAYOUT_EVENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_controls, LAYOUT_FRAGMENTPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_logo, LAYOUT_PARTNERLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_track, LAYOUT_ROWTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section, LAYOUT_SECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.event_card gives 2 and leads to the event_card case. Any layout not in
    // the table gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException rather than in the equals checks below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHANNELCARD: {
          // The constant string is the receiver of equals, so a tag of another type, such as an
          // Integer, just fails the comparison and reaches the IllegalArgumentException.
          if ("layout/channel_card_0".equals(tag)) {
            return new ChannelCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTCARD: {
          if ("layout/event_card_0".equals(tag)) {
            return new EventCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          if ("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERCONTROLS: {
          if ("layout/fragment_player_controls_0".equals(tag)) {
            return new FragmentPlayerControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERLOGO: {
          if ("layout/partner_logo_0".equals(tag)) {
            return new PartnerLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRACK: {
          if ("layout/row_track_0".equals(tag)) {
            return new RowTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_track is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTION: {
          if ("layout/section_0".equals(tag)) {
            return new SectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no data-binding layout has a <merge> root
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. A known tag maps to its resource, for example
    // "layout/section_0" gives R.layout.section.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup runs its static initializer, so the map is built only when
    // a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its table is built on the first convertBrIdToString call, not when the mapper
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/channel_card_0", R.layout.channel_card);
      sKeys.put("layout/event_card_0", R.layout.event_card);
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_player_controls_0", R.layout.fragment_player_controls);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/partner_logo_0", R.layout.partner_logo);
      sKeys.put("layout/row_track_0", R.layout.row_track);
      sKeys.put("layout/section_0", R.layout.section);
    }
  }
}
