/*
 * Butter Knife binding for the VOD entry detail screen. The constructor looks up twenty-six views
 * by id in the given view tree and stores each in a field of VodEntryFragment. unbind sets every
 * one of those fields back to null and can run only once. Typed lookups check each view's class.
 * backdropSpace and the container fields are plain Views looked up without a type check. The
 * lookup throws an exception naming the field if any id is missing, so the layout must contain all
 * twenty-six ids.
 */
package cz.garrolix.android.screens.vod.vod_entry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class VodEntryFragment_ViewBinding implements Unbinder {
  private VodEntryFragment target;

  public VodEntryFragment_ViewBinding(VodEntryFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The scroll view is stored as content, and that field name is what the error message reports
    // if the id is absent.
    target.content = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'content'", ScrollView.class);
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.entry_backdrop, "field 'backdrop'", ImageView.class);
    target.backdropSpace = Utils.findRequiredView(source, R.id.entry_backdrop_space, "field 'backdropSpace'");
    target.poster = Utils.findRequiredViewAsType(source, R.id.entry_poster, "field 'poster'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.entry_title, "field 'title'", TextView.class);
    // catalogName is read from entry_poster_catalog, an id that does not match the field name.
    target.catalogName = Utils.findRequiredViewAsType(source, R.id.entry_poster_catalog, "field 'catalogName'", TextView.class);
    target.moreInfoButton = Utils.findRequiredViewAsType(source, R.id.entry_item_more_info_link, "field 'moreInfoButton'", Button.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.entry_year, "field 'year'", TextView.class);
    target.genres = Utils.findRequiredViewAsType(source, R.id.entry_genres, "field 'genres'", TextView.class);
    target.genresContainer = Utils.findRequiredView(source, R.id.entry_genres_layout, "field 'genresContainer'");
    target.scoreContainer = Utils.findRequiredView(source, R.id.entry_score_layout, "field 'scoreContainer'");
    target.duration = Utils.findRequiredViewAsType(source, R.id.stream_duration, "field 'duration'", TextView.class);
    target.durationContainer = Utils.findRequiredView(source, R.id.stream_duration_layout, "field 'durationContainer'");
    target.parentalRating = Utils.findRequiredViewAsType(source, R.id.entry_parental_rating, "field 'parentalRating'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.entry_score, "field 'score'", RatingBar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.entry_description, "field 'description'", TextView.class);
    target.director = Utils.findRequiredViewAsType(source, R.id.entry_director, "field 'director'", TextView.class);
    target.directorContainer = Utils.findRequiredView(source, R.id.entry_director_container, "field 'directorContainer'");
    target.actors = Utils.findRequiredViewAsType(source, R.id.entry_actors, "field 'actors'", TextView.class);
    target.actorsContainer = Utils.findRequiredView(source, R.id.entry_actors_container, "field 'actorsContainer'");
    target.music = Utils.findRequiredViewAsType(source, R.id.entry_music, "field 'music'", TextView.class);
    target.musicContainer = Utils.findRequiredView(source, R.id.entry_music_container, "field 'musicContainer'");
    // buttonsContainer holds a RecyclerView with the id buttons, not a plain layout.
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttonsContainer'", RecyclerView.class);
    target.relatedEntries = Utils.findRequiredViewAsType(source, R.id.related_entries, "field 'relatedEntries'", RecyclerView.class);
    target.relatedEntriesContainer = Utils.findRequiredView(source, R.id.related_entries_container, "field 'relatedEntriesContainer'");
  }

  @Override
  public void unbind() {
    VodEntryFragment target = this.target;
    // Once unbound, a second call throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset here, so the fragment stops holding references to
    // views from the old tree.
    target.progressBar = null;
    target.content = null;
    target.backdrop = null;
    target.backdropSpace = null;
    target.poster = null;
    target.title = null;
    target.catalogName = null;
    target.moreInfoButton = null;
    target.year = null;
    target.genres = null;
    target.genresContainer = null;
    target.scoreContainer = null;
    target.duration = null;
    target.durationContainer = null;
    target.parentalRating = null;
    target.score = null;
    target.description = null;
    target.director = null;
    target.directorContainer = null;
    target.actors = null;
    target.actorsContainer = null;
    target.music = null;
    target.musicContainer = null;
    target.buttonsContainer = null;
    target.relatedEntries = null;
    target.relatedEntriesContainer = null;
  }
}
