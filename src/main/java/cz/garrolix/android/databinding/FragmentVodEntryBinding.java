/*
 * Wraps the view tree of the fragment_vod_entry layout in one object whose public final fields
 * hold each named child view, so callers reach the views without doing their own lookups. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up each id under that
 * root in a fixed order and calls the private constructor only when every view was found. The
 * first id not found ends the call with a NullPointerException that names that resource. Once
 * built, the object's references never change, and getRoot returns the FrameLayout that holds the
 * whole tree.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentVodEntryBinding implements ViewBinding {
  /**
   * The view that bind was given, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. bind reaches the constructor
   * only after every lookup returned non-null, which is what the NonNull marks rely on.
   */
  @NonNull
  public final RecyclerView buttons;

  @NonNull
  public final TextView entryActors;

  @NonNull
  public final LinearLayout entryActorsContainer;

  @NonNull
  public final ImageView entryBackdrop;

  @NonNull
  public final Space entryBackdropSpace;

  @NonNull
  public final TextView entryDescription;

  @NonNull
  public final LinearLayout entryDetailLayout;

  @NonNull
  public final TextView entryDirector;

  @NonNull
  public final LinearLayout entryDirectorContainer;

  @NonNull
  public final LinearLayout entryEpisodes;

  @NonNull
  public final TextView entryGenres;

  @NonNull
  public final LinearLayout entryGenresLayout;

  @NonNull
  public final Button entryItemMoreInfoLink;

  @NonNull
  public final TextView entryItemMoreInfoText;

  @NonNull
  public final TextView entryMusic;

  @NonNull
  public final LinearLayout entryMusicContainer;

  @NonNull
  public final TextView entryParentalRating;

  @NonNull
  public final ImageView entryPoster;

  @NonNull
  public final TextView entryPosterCatalog;

  @NonNull
  public final RatingBar entryScore;

  @NonNull
  public final RelativeLayout entryScoreLayout;

  @NonNull
  public final Button entryShowDescription;

  @NonNull
  public final Button entryShowEpisodes;

  @NonNull
  public final LinearLayout entryTabs;

  @NonNull
  public final TextView entryTitle;

  @NonNull
  public final TextView entryYear;

  @NonNull
  public final LinearLayout layoutBasicInfo;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView relatedEntries;

  @NonNull
  public final LinearLayout relatedEntriesContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView streamDuration;

  @NonNull
  public final LinearLayout streamDurationLayout;

  /**
   * Looked up by the id textView4 exactly as the resource names it. It is required like every
   * other field, so a layout without that id makes bind throw.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Private, so bind is the only way to create an instance. The argument order here must match the
   * call at the end of bind position by position: many parameters share a type, so a swap would
   * still compile but would bind the wrong views.
   */
  private FragmentVodEntryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView buttons,
      @NonNull TextView entryActors, @NonNull LinearLayout entryActorsContainer,
      @NonNull ImageView entryBackdrop, @NonNull Space entryBackdropSpace,
      @NonNull TextView entryDescription, @NonNull LinearLayout entryDetailLayout,
      @NonNull TextView entryDirector, @NonNull LinearLayout entryDirectorContainer,
      @NonNull LinearLayout entryEpisodes, @NonNull TextView entryGenres,
      @NonNull LinearLayout entryGenresLayout, @NonNull Button entryItemMoreInfoLink,
      @NonNull TextView entryItemMoreInfoText, @NonNull TextView entryMusic,
      @NonNull LinearLayout entryMusicContainer, @NonNull TextView entryParentalRating,
      @NonNull ImageView entryPoster, @NonNull TextView entryPosterCatalog,
      @NonNull RatingBar entryScore, @NonNull RelativeLayout entryScoreLayout,
      @NonNull Button entryShowDescription, @NonNull Button entryShowEpisodes,
      @NonNull LinearLayout entryTabs, @NonNull TextView entryTitle, @NonNull TextView entryYear,
      @NonNull LinearLayout layoutBasicInfo, @NonNull LinearLayout layoutTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView relatedEntries,
      @NonNull LinearLayout relatedEntriesContainer, @NonNull ScrollView scrollView,
      @NonNull TextView streamDuration, @NonNull LinearLayout streamDurationLayout,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.entryActors = entryActors;
    this.entryActorsContainer = entryActorsContainer;
    this.entryBackdrop = entryBackdrop;
    this.entryBackdropSpace = entryBackdropSpace;
    this.entryDescription = entryDescription;
    this.entryDetailLayout = entryDetailLayout;
    this.entryDirector = entryDirector;
    this.entryDirectorContainer = entryDirectorContainer;
    this.entryEpisodes = entryEpisodes;
    this.entryGenres = entryGenres;
    this.entryGenresLayout = entryGenresLayout;
    this.entryItemMoreInfoLink = entryItemMoreInfoLink;
    this.entryItemMoreInfoText = entryItemMoreInfoText;
    this.entryMusic = entryMusic;
    this.entryMusicContainer = entryMusicContainer;
    this.entryParentalRating = entryParentalRating;
    this.entryPoster = entryPoster;
    this.entryPosterCatalog = entryPosterCatalog;
    this.entryScore = entryScore;
    this.entryScoreLayout = entryScoreLayout;
    this.entryShowDescription = entryShowDescription;
    this.entryShowEpisodes = entryShowEpisodes;
    this.entryTabs = entryTabs;
    this.entryTitle = entryTitle;
    this.entryYear = entryYear;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutTitle = layoutTitle;
    this.progressBar = progressBar;
    this.relatedEntries = relatedEntries;
    this.relatedEntriesContainer = relatedEntriesContainer;
    this.scrollView = scrollView;
    this.streamDuration = streamDuration;
    this.streamDurationLayout = streamDurationLayout;
    this.textView4 = textView4;
  }

  /**
   * Returns the same FrameLayout that bind received; every bound view was found by searching under
   * it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent, LayoutInflater
   * builds no layout parameters for the root, so the root's layout_ attributes from the XML are
   * ignored.
   */
  @NonNull
  public static FragmentVodEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutInflater builds matching layout parameters for the
    // root. Attaching stays false so that the call returns the inflated root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vod_entry, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then throws, the view
    // is still in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. It searches under rootView for each id in
   * turn with the generic findViewById, whose result is cast to the declared type. A view that has
   * the right id but a different class therefore throws ClassCastException instead of being
   * reported as missing.
   */
  @NonNull
  public static FragmentVodEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break out of this labeled block skips the return below and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both entry_actors and entry_year are absent, the break comes at entry_actors
      // and entry_year is never tried.
      id = R.id.buttons;
      RecyclerView buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.entry_actors;
      TextView entryActors = rootView.findViewById(id);
      if (entryActors == null) {
        break missingId;
      }

      id = R.id.entry_actors_container;
      LinearLayout entryActorsContainer = rootView.findViewById(id);
      if (entryActorsContainer == null) {
        break missingId;
      }

      id = R.id.entry_backdrop;
      ImageView entryBackdrop = rootView.findViewById(id);
      if (entryBackdrop == null) {
        break missingId;
      }

      id = R.id.entry_backdrop_space;
      Space entryBackdropSpace = rootView.findViewById(id);
      if (entryBackdropSpace == null) {
        break missingId;
      }

      id = R.id.entry_description;
      TextView entryDescription = rootView.findViewById(id);
      if (entryDescription == null) {
        break missingId;
      }

      id = R.id.entry_detail_layout;
      LinearLayout entryDetailLayout = rootView.findViewById(id);
      if (entryDetailLayout == null) {
        break missingId;
      }

      id = R.id.entry_director;
      TextView entryDirector = rootView.findViewById(id);
      if (entryDirector == null) {
        break missingId;
      }

      id = R.id.entry_director_container;
      LinearLayout entryDirectorContainer = rootView.findViewById(id);
      if (entryDirectorContainer == null) {
        break missingId;
      }

      id = R.id.entry_episodes;
      LinearLayout entryEpisodes = rootView.findViewById(id);
      if (entryEpisodes == null) {
        break missingId;
      }

      id = R.id.entry_genres;
      TextView entryGenres = rootView.findViewById(id);
      if (entryGenres == null) {
        break missingId;
      }

      id = R.id.entry_genres_layout;
      LinearLayout entryGenresLayout = rootView.findViewById(id);
      if (entryGenresLayout == null) {
        break missingId;
      }

      id = R.id.entry_item_more_info_link;
      Button entryItemMoreInfoLink = rootView.findViewById(id);
      if (entryItemMoreInfoLink == null) {
        break missingId;
      }

      id = R.id.entry_item_more_info_text;
      TextView entryItemMoreInfoText = rootView.findViewById(id);
      if (entryItemMoreInfoText == null) {
        break missingId;
      }

      id = R.id.entry_music;
      TextView entryMusic = rootView.findViewById(id);
      if (entryMusic == null) {
        break missingId;
      }

      id = R.id.entry_music_container;
      LinearLayout entryMusicContainer = rootView.findViewById(id);
      if (entryMusicContainer == null) {
        break missingId;
      }

      id = R.id.entry_parental_rating;
      TextView entryParentalRating = rootView.findViewById(id);
      if (entryParentalRating == null) {
        break missingId;
      }

      id = R.id.entry_poster;
      ImageView entryPoster = rootView.findViewById(id);
      if (entryPoster == null) {
        break missingId;
      }

      id = R.id.entry_poster_catalog;
      TextView entryPosterCatalog = rootView.findViewById(id);
      if (entryPosterCatalog == null) {
        break missingId;
      }

      id = R.id.entry_score;
      RatingBar entryScore = rootView.findViewById(id);
      if (entryScore == null) {
        break missingId;
      }

      id = R.id.entry_score_layout;
      RelativeLayout entryScoreLayout = rootView.findViewById(id);
      if (entryScoreLayout == null) {
        break missingId;
      }

      id = R.id.entry_show_description;
      Button entryShowDescription = rootView.findViewById(id);
      if (entryShowDescription == null) {
        break missingId;
      }

      id = R.id.entry_show_episodes;
      Button entryShowEpisodes = rootView.findViewById(id);
      if (entryShowEpisodes == null) {
        break missingId;
      }

      id = R.id.entry_tabs;
      LinearLayout entryTabs = rootView.findViewById(id);
      if (entryTabs == null) {
        break missingId;
      }

      id = R.id.entry_title;
      TextView entryTitle = rootView.findViewById(id);
      if (entryTitle == null) {
        break missingId;
      }

      id = R.id.entry_year;
      TextView entryYear = rootView.findViewById(id);
      if (entryYear == null) {
        break missingId;
      }

      id = R.id.layoutBasicInfo;
      LinearLayout layoutBasicInfo = rootView.findViewById(id);
      if (layoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Other layouts in this package also use the id progress_bar. They do not clash, because
      // each bind searches only the tree under its own rootView.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.related_entries;
      RecyclerView relatedEntries = rootView.findViewById(id);
      if (relatedEntries == null) {
        break missingId;
      }

      id = R.id.related_entries_container;
      LinearLayout relatedEntriesContainer = rootView.findViewById(id);
      if (relatedEntriesContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stream_duration;
      TextView streamDuration = rootView.findViewById(id);
      if (streamDuration == null) {
        break missingId;
      }

      id = R.id.stream_duration_layout;
      LinearLayout streamDurationLayout = rootView.findViewById(id);
      if (streamDurationLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to FrameLayout here, after the
      // children have been found, so a wrong root type shows up as a ClassCastException rather
      // than as a missing-view message.
      return new FragmentVodEntryBinding((FrameLayout) rootView, buttons, entryActors,
          entryActorsContainer, entryBackdrop, entryBackdropSpace, entryDescription,
          entryDetailLayout, entryDirector, entryDirectorContainer, entryEpisodes, entryGenres,
          entryGenresLayout, entryItemMoreInfoLink, entryItemMoreInfoText, entryMusic,
          entryMusicContainer, entryParentalRating, entryPoster, entryPosterCatalog, entryScore,
          entryScoreLayout, entryShowDescription, entryShowEpisodes, entryTabs, entryTitle,
          entryYear, layoutBasicInfo, layoutTitle, progressBar, relatedEntries,
          relatedEntriesContainer, scrollView, streamDuration, streamDurationLayout, textView4);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message gives a name rather than a number. It is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if entry_poster is missing, the message ends with the full resource name for
    // id/entry_poster. NullPointerException is unchecked, so callers of inflate and bind need no
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
