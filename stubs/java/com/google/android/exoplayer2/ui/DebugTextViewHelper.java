// Stand-in for ui.DebugTextViewHelper of the ExoPlayer build the app was written against; 2.14.2
// has it in package util. Hands on to that class.
package com.google.android.exoplayer2.ui;

import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class DebugTextViewHelper extends com.google.android.exoplayer2.util.DebugTextViewHelper {

    public DebugTextViewHelper(SimpleExoPlayer player, TextView textView) {
        super(player, textView);
    }
}
