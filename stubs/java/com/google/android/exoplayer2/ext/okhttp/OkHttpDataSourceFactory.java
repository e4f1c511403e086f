// Stand-in for OkHttpDataSourceFactory of ExoPlayer's OkHttp extension, which is not served for
// 2.14.2. Hands on to 2.14.2's DefaultHttpDataSource.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public final class OkHttpDataSourceFactory implements DataSource.Factory {

    @Override
    public DataSource createDataSource() {
        return new DefaultHttpDataSource();
    }
}
