/*
 * Observer for recent-contact events that only logs the sender account of each contact it
 * receives. NimManager creates one and holds it in recentContactObserver.
 */
package com.zalmevex.zanzan.util;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import timber.log.Timber;

class RecentContactObserver implements Observer<RecentContact> {

  final NimManager nimManager;

  RecentContactObserver(NimManager nimManager) {
    this.nimManager = nimManager;
  }

  @Override
  public void onEvent(RecentContact recentContact) {
    Timber.d("=================== :" + recentContact.getFromAccount());
  }
}
