package com.telrania.backgroundChanger;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Screen with 25 effect thumbnails, of which one at a time is marked as selected. The selection is
 * kept in count, and the 25 view fields show it. The class is also registered to receive view
 * clicks.
 */
public class Edit_Image extends Activity implements View.OnClickListener{
/**
 * One view per thumbnail slot, numbered to match the case labels below (imageView7 is slot 7). All
 * 25 must be assigned before applyHighlight runs. Every case calls setImageResource on each of
 * them, so a single null field throws NullPointerException partway through a case, leaving the
 * earlier slots already updated.
 */
ImageView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8
,imageView9,imageView10,imageView11,imageView12,imageView13,imageView14,imageView15,imageView16,imageView17,imageView18,
imageView19,imageView20,imageView21,imageView22,imageView23,imageView24,imageView25;
	/**
	 * Index of the selected thumbnail, starting at 1, not 0. It is public, so code outside this
	 * class can set it. It only takes effect on screen when applyHighlight is called afterwards.
	 */
	public int count;

// Marks the effect thumbnail selected by count with the highlight image and restores the others.
public void applyHighlight(){
	// Valid values are 1 to 25, one per thumbnail. There is no default branch, so 0 (the Java
	// default for the field), a negative number or anything above 25 changes no view and leaves
	// the previous highlight on screen.
	switch(count){
	// Each case rewrites all 25 views, not just the new and old selection. So the method needs no
	// record of which slot was selected before, and any earlier highlight is cleared whatever it
	// was. Each view is set once per case, so the order of the writes inside a case has no effect.
	case 1: imageView1.setImageResource(R.drawable.tickhighlight);
	imageView2.setImageResource(R.drawable.effect2);
	imageView3.setImageResource(R.drawable.effect3);
	imageView4.setImageResource(R.drawable.effect4);
	imageView5.setImageResource(R.drawable.effect5);
	imageView6.setImageResource(R.drawable.effect6);
	imageView7.setImageResource(R.drawable.effect7);
	imageView8.setImageResource(R.drawable.effect8);
	imageView9.setImageResource(R.drawable.effect9);
	imageView10.setImageResource(R.drawable.effect10);
	imageView11.setImageResource(R.drawable.effect11);
	imageView12.setImageResource(R.drawable.effect12);
	imageView13.setImageResource(R.drawable.effect13);
	imageView14.setImageResource(R.drawable.effect14);
	imageView15.setImageResource(R.drawable.effect15);
	imageView16.setImageResource(R.drawable.effect16);
	imageView17.setImageResource(R.drawable.effect17);
	imageView18.setImageResource(R.drawable.effect18);
	imageView19.setImageResource(R.drawable.effect19);
	imageView20.setImageResource(R.drawable.effect20);
	imageView21.setImageResource(R.drawable.effect21);
	imageView22.setImageResource(R.drawable.effect22);
	imageView23.setImageResource(R.drawable.effect23);
	imageView24.setImageResource(R.drawable.effect24);
	// Slot 25 is put back to R.drawable.fault, not to an effect image like the other slots. Cases
	// 1 to 24 all do the same, so changing the resource for slot 25 means editing each of those 24
	// cases.
	imageView25.setImageResource(R.drawable.fault);
				// Every case ends in break. Without one, control falls through into the next case
				// and the tick lands one slot further on. For example, count 1 would end up
				// marking slot 2.
				break;	
	// Count 2 puts the tick on slot 2. Writing effect1 back to imageView1 is what removes a tick
	// left there by an earlier call with count 1.
	case 2: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.tickhighlight);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;	
	
	// Rule for case n, shown with n = 3: imageView3 gets tickhighlight, and every other slot k
	// from 1 to 24 gets effectk. So imageView2 gets effect2 and imageView4 gets effect4.
	case 3: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.tickhighlight);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Count 4 marks slot 4. Slots 1 to 3 and 5 to 24 go back to their own effect images, and slot
	// 25 goes back to fault.
	case 4: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.tickhighlight);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Count 5 marks slot 5. If a case writes the wrong effect number into a slot, that slot shows
	// another effect's thumbnail until a different case rewrites it.
	case 5: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.tickhighlight);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Count 6 marks slot 6. The other 24 slots are reset exactly as in every other case below 25.
	case 6: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.tickhighlight);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Count 7 marks slot 7. Only the one line for imageView7 differs from the reset pattern shared
	// by the other cases.
	case 7: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.tickhighlight);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Count 8 marks slot 8. The other slots are restored so that only one tick is ever visible
	// after this call.
	case 8: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.tickhighlight);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
	
	// Count 9 marks slot 9. Slots 1 to 8 and 10 to 24 get effect1 to effect8 and effect10 to
	// effect24.
	case 9: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.tickhighlight);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	
	break;
	
	
	// Count 10 marks slot 10. Labels are matched exactly, so count 10 selects this case, not case
	// 1.
	case 10: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.tickhighlight);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	

	// Count 11 marks slot 11. All other slots are reset, even those that were never highlighted.
	case 11: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.tickhighlight);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

	
	// Count 12 marks slot 12. As in every case, imageView25 receives fault, not an effect image.
	case 12: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.tickhighlight);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	

// Count 13 marks slot 13. This case and the ones after it are indented differently, but they
// follow the same one-tick pattern.
case 13: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.tickhighlight);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

	

	
// Count 14 marks slot 14. Its neighbours imageView13 and imageView15 get effect13 and effect15.
case 14: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.tickhighlight);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;
	
// Count 15 marks slot 15. The 24 remaining views are rewritten even when they already show these
// images.
case 15: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.tickhighlight);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Count 16 marks slot 16. Slot 16 shows effect16 again as soon as any other valid count is
// applied.
case 16: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.tickhighlight);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;


// Count 17 marks slot 17. The reset lines here must stay in step with the other cases, or a slot
// will show a different image depending on which case ran last.
case 17: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.tickhighlight);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Count 18 marks slot 18. The other slots go back to effect1 to effect24 and fault.
case 18: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.tickhighlight);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Count 19 marks slot 19. For example, after count 19 then count 20, imageView19 shows effect19
// again and imageView20 shows tickhighlight.
case 19: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.tickhighlight);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Count 20 marks slot 20. The tick moves here, and slot 19 returns to effect19.
case 20: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.tickhighlight);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Count 21 marks slot 21. Views 1 to 20 and 22 to 24 get the effect image with their own number.
case 21: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.tickhighlight);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;

// Count 22 marks slot 22. Slot 25 still receives fault here, because it only changes in case 25.
case 22: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.tickhighlight);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;


// Count 23 marks slot 23. The remaining slots are restored in the same order as in every other
// case.
case 23: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);	
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.tickhighlight);
			imageView24.setImageResource(R.drawable.effect24);
			imageView25.setImageResource(R.drawable.fault);
	break;


// Count 24 marks slot 24. This is the last case in which slot 25 is reset to fault and slot 24
// uses tickhighlight.
case 24: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.tickhighlight);			
			imageView25.setImageResource(R.drawable.fault);
	break;


// Count 25 marks the last slot. Slots 1 to 24 all go back to their effect images, so no
// tickhighlight remains anywhere.
case 25: imageView1.setImageResource(R.drawable.effect1);
			imageView2.setImageResource(R.drawable.effect2);
			imageView3.setImageResource(R.drawable.effect3);
			imageView4.setImageResource(R.drawable.effect4);
			imageView5.setImageResource(R.drawable.effect5);
			imageView6.setImageResource(R.drawable.effect6);
			imageView7.setImageResource(R.drawable.effect7);
			imageView8.setImageResource(R.drawable.effect8);
			imageView9.setImageResource(R.drawable.effect9);
			imageView10.setImageResource(R.drawable.effect10);
			imageView11.setImageResource(R.drawable.effect11);
			imageView12.setImageResource(R.drawable.effect12);
			imageView13.setImageResource(R.drawable.effect13);
			imageView14.setImageResource(R.drawable.effect14);
			imageView15.setImageResource(R.drawable.effect15);
			imageView16.setImageResource(R.drawable.effect16);
			imageView17.setImageResource(R.drawable.effect17);
			imageView18.setImageResource(R.drawable.effect18);
			imageView19.setImageResource(R.drawable.effect19);
			imageView20.setImageResource(R.drawable.effect20);
			imageView21.setImageResource(R.drawable.effect21);
			imageView22.setImageResource(R.drawable.effect22);
			imageView23.setImageResource(R.drawable.effect23);
			imageView24.setImageResource(R.drawable.effect24);			
			// Slot 25 shows R.drawable.ticky when selected, while slots 1 to 24 use
			// R.drawable.tickhighlight. It is the only slot whose selected image differs from the
			// rest.
			imageView25.setImageResource(R.drawable.ticky);
	break;

	}
	}



}
