/*
 * All three page callbacks are empty, so attaching or detaching this listener changes nothing; the
 * pager's own touch handling still moves between pages.
 */
package app.game.ui;

import androidx.viewpager.widget.ViewPager;

import com.renlazo.game2048.Help;

/**
 * The help pager's page listener, attached and detached by Help.
 */
public final class HelpPageListener implements ViewPager.OnPageChangeListener {

	public final Help help;

	public HelpPageListener(Help help) {
		this.help = help;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public final void onPageSelected(int position) {}

	@Override
	public final void onPageScrollStateChanged(int state) {}
}
