package com.cn.welnovio;

class RetryBannerRunnable implements Runnable {

	final BannerManager owner;

	RetryBannerRunnable(BannerManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.banner != null && owner.banner.getState() == 2) {
			owner.banner.setHideOnClose(true);
		} else {
			if (owner.context != null) {
				owner.reRequest(owner.context, owner.requestType);
			}
		}
	}
}
