/*
 * Help screen that pages through content from a ThemeResources adapter in a ViewPager, with a
 * HelpPageListener following page changes and the back control handled by IndexedClickListener
 * with index 2.
 */
package com.renlazo.game2048;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.board.ThemeResources;
import app.dispatch.IndexedClickListener;
import app.game.ui.HelpPageListener;

public class Help extends Activity 
{

	public ViewPager pager;
	public HelpPageListener pageListener;


	@Override
	public final void finish() {

		// The listener added in onCreate is detached before finishing, so the pager no longer
		// calls it.
		pager.removeOnPageChangeListener(pageListener);

		super.finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		pager = (ViewPager) findViewById(R.id.viewPagerHelp);
		pager.setAdapter(new ThemeResources(this));
		pageListener = new HelpPageListener(this);
		pager.addOnPageChangeListener(pageListener);

		((LinearLayout)findViewById(R.id.backhelp)).setOnClickListener(new IndexedClickListener(2,this));





	}


}
