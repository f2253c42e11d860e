/*
 * Ad listener that keeps a HomeworkFragment reference and passes its one override straight to the
 * superclass.
 */
package com.sellavex.grammar;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {

    final HomeworkFragment homework;

    InterstitialListener(HomeworkFragment homework){
        this.homework = homework;
    }

    @Override
    public void c() {
        super.c();
    }
}
