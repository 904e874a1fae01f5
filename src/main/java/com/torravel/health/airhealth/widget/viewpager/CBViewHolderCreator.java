/*
 * Factory interface whose createHolder supplies a holder object for a page.
 */
package com.torravel.health.airhealth.widget.viewpager;

public interface CBViewHolderCreator<Holder>{
	Holder createHolder();
}
