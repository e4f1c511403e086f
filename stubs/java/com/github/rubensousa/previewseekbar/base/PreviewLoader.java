// Stand-in for com.github.rubensousa.previewseekbar.base of PreviewSeekBar 1.x (the served 3.x has
// another package and API): only the members the app calls.
package com.github.rubensousa.previewseekbar.base;

public interface PreviewLoader {

    void loadPreview(long currentPosition, long max);
}
