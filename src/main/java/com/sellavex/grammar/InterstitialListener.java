package com.sellavex.grammar;

/**
 * Attached in loadAd; its c() only passes through to the base class.
 */
class InterstitialListener extends com.google.android.gms.ads.a_2 {

    final HomeworkFragment homework;

    InterstitialListener(HomeworkFragment homework){
        this.homework = homework;
    }

    @Override
    public void c() {
        super.c();
    }
}
