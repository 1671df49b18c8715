package com.telrania.backgroundChanger;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Builds the beard/pattern sticker picker, highlights the bottom button bar and
// builds the background picker.
public class Edit_Image extends Activity implements View.OnClickListener{

    /**
     * beard_paternchange hides sticker_data and sticker_scroll and shows buttonbar again once a
     * sticker is picked, so these fields must be bound before any sticker thumbnail is tapped.
     */
    LinearLayout sticker_scroll,buttonbar;
    LinearLayout sticker_data ;
    ImageView gallery;
    /**
     * buttonHighlight paints with activeColor and deactiveColor; both stay 0, a fully transparent
     * color, until they are assigned, so set them before the first highlight.
     */
    int deactiveColor;
    int activeColor;
    TextView gal_text,adjust_text,sticker_text,text_text,save_text,bg_textv;
    ImageView backGround,opacity,stickerbtn,textbtn,share;
    ImageView backgroundimage;
    LinearLayout cancelLayout;

    /**
     * Fills bow_layout with one 100x100 thumbnail per entry of beard_paternArray. Tapping a
     * thumbnail adds that sticker and returns from the picker to the button bar.
     */
    public void beard_paternchange(){
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bow_layout);

        // One thumbnail per array entry in array order, so the tap index always equals the array
        // index passed to addStickerView.
        for (int i = 0; i < beard_paternArray.length; i++) {

            final ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Each resource is decoded at full size and then shrunk, so decoding cost grows with
            // the source image and not with the 100x100 thumbnail.
            Bitmap bow = BitmapFactory.decodeResource(getResources(), beard_paternArray[i]);

            // Both sides are forced to 100 pixels whatever the aspect ratio, so a 200x100 source
            // ends up squashed to half its width. Filtering is on to smooth the downscale.
            Bitmap bowscaled = Bitmap.createScaledBitmap(bow, 100, 100, true);
            imageView.setImageBitmap(bowscaled);
            imageView.setBackground(getResources().getDrawable(R.drawable.colorframe));

            // Views are appended without clearing bow_layout first, so a second call to this
            // method adds a second full set of thumbnails.
            linearLayout.addView(imageView);

            // The anonymous listener can only capture a final or effectively final local, so the
            // loop counter is copied for each thumbnail.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This runs before the switch, so cancelLayout is hidden on every sticker tap,
                    // including indices that the switch ignores.
                    if (cancelLayout.getVisibility() == View.VISIBLE){
                        cancelLayout.setVisibility(View.GONE);
                    }
                    // Cases 0 to 29 all do the same thing. A thumbnail at index 30 or above is
                    // shown, but apart from hiding cancelLayout a tap on it does nothing.
                    switch(finalI){
                        case 0:
                            // The sticker gets the drawable resource ID, not the scaled thumbnail
                            // bitmap built above.
                            addStickerView(beard_paternArray[finalI]);
                            // The button bar comes back at the same moment both picker layouts are
                            // hidden, so the screen is never left with neither one showing.
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 1:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 2:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 3:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 4:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 5:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 6:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 7:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 8:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 9:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 10:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 11:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 12:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 13:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 14:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 15:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 16:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 17:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 18:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 19:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 20:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 21:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 22:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 23:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 24:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 25:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 26:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 27:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 28:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        case 29:
                            addStickerView(beard_paternArray[finalI]);
                            buttonbar.setVisibility(View.VISIBLE);
                            sticker_data.setVisibility(View.GONE);
                            sticker_scroll.setVisibility(View.GONE);
                            break;
                        default:break;

                    }



                }
            });


        }

    }

    /**
     * Marks exactly one bottom button as selected by tinting its icon and its label with
     * activeColor and all the others with deactiveColor. 1 is background, 2 gallery, 3 opacity
     * with adjust_text, 4 sticker, 5 text, and 6 share with save_text. Any other value changes
     * nothing and keeps the previous highlight.
     */
    public void buttonHighlight(int select){
        switch(select){
            // Every case sets all six icons and all six labels, so the result never depends on
            // which button was highlighted before.
            case 1:
                // setColorFilter with a plain color tints the icon using SRC_ATOP, so the icon's
                // transparent areas stay transparent.
                backGround.setColorFilter(activeColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                share.setColorFilter(deactiveColor);
                bg_textv.setTextColor(activeColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);

                break;
            case 2:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(activeColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                share.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(activeColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 3:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(activeColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                share.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(activeColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 4:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(activeColor);
                textbtn.setColorFilter(deactiveColor);
                share.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(activeColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 5:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(activeColor);
                share.setColorFilter(deactiveColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(activeColor);
                save_text.setTextColor(deactiveColor);
                break;
            case 6:
                backGround.setColorFilter(deactiveColor);
                gallery.setColorFilter(deactiveColor);
                opacity.setColorFilter(deactiveColor);
                stickerbtn.setColorFilter(deactiveColor);
                textbtn.setColorFilter(deactiveColor);
                share.setColorFilter(activeColor);
                bg_textv.setTextColor(deactiveColor);
                gal_text.setTextColor(deactiveColor);
                adjust_text.setTextColor(deactiveColor);
                sticker_text.setTextColor(deactiveColor);
                text_text.setTextColor(deactiveColor);
                save_text.setTextColor(activeColor);
                break;

        }
    }
    /**
     * Rebuilds the background picker in background1 with one thumbnail per background_image entry.
     * Tapping a thumbnail loads a full-size image into backgroundimage.
     */
    public void changebackground() {
        // A missing view or resource throws inside this block. The exception is only printed, so
        // the picker can be left with just the thumbnails added before the failure.
        try {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.background1);
            // Clearing first lets this method be called again without duplicating thumbnails.
            if (linearLayout.getParent() != null) {
                linearLayout.removeAllViews();
            }


            // A tap is matched by position alone, so the order of background_image decides which
            // full image each thumbnail opens.
            for (int i = 0; i < background_image.length; i++) {


                ImageView imageView = new ImageView(this);
                // CENTER does not scale, so each thumbnail is shown at its own size and cropped if
                // it is larger than its slot.
                imageView.setScaleType(ImageView.ScaleType.CENTER);

                imageView.setImageResource(background_image[i]);
                linearLayout.addView(imageView);
                final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1,-1);

                // The anonymous listener can only capture a final or effectively final local, so
                // the loop counter is copied for each thumbnail.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The thumbnail position selects the full-size background to show
                        switch(finalI){
                            // Positions 0 to 8 open backgroundimage11 to backgroundimage19, and
                            // positions 9 to 18 open backgroundimage1 to backgroundimage10. For
                            // example, tapping the tenth thumbnail (index 9) shows
                            // backgroundimage1. A thumbnail at index 19 or above does nothing when
                            // tapped.
                            case 0:backgroundimage.setImageResource(R.drawable.backgroundimage11);break;
                            case 1:backgroundimage.setImageResource(R.drawable.backgroundimage12);break;
                            case 2:backgroundimage.setImageResource(R.drawable.backgroundimage13);break;
                            case 3:backgroundimage.setImageResource(R.drawable.backgroundimage14);break;
                            case 4:backgroundimage.setImageResource(R.drawable.backgroundimage15);break;
                            case 5:backgroundimage.setImageResource(R.drawable.backgroundimage16);break;
                            case 6:backgroundimage.setImageResource(R.drawable.backgroundimage17);break;
                            case 7:backgroundimage.setImageResource(R.drawable.backgroundimage18);break;
                            case 8:backgroundimage.setImageResource(R.drawable.backgroundimage19);break;
                            case 9:backgroundimage.setImageResource(R.drawable.backgroundimage1);break;
                            case 10:backgroundimage.setImageResource(R.drawable.backgroundimage2);break;
                            case 11:backgroundimage.setImageResource(R.drawable.backgroundimage3);break;
                            case 12:backgroundimage.setImageResource(R.drawable.backgroundimage4);break;
                            case 13:backgroundimage.setImageResource(R.drawable.backgroundimage5);break;
                            case 14:backgroundimage.setImageResource(R.drawable.backgroundimage6);break;
                            case 15:backgroundimage.setImageResource(R.drawable.backgroundimage7);break;
                            case 16:backgroundimage.setImageResource(R.drawable.backgroundimage8);break;
                            case 17:backgroundimage.setImageResource(R.drawable.backgroundimage9);break;
                            case 18:backgroundimage.setImageResource(R.drawable.backgroundimage10);break;
                            default:break;

                        }

                    }

                });

            }

        } catch (Exception e) {
            // The failure is printed to standard error only; the user sees no message and the
            // method returns normally.
            e.printStackTrace();
        }
    }




}
