/*
 * Home screen of an image puzzle: the user picks a category and an image from bundled assets and a
 * grid size from 3 to 8, and Play starts PlayActivity with the chosen asset path and column count.
 * Two horizontal lists share state through categorySelected, imageSelected, catPath and imagePath;
 * tapping a category reloads the image list through addImages. Images at index noOfUnlocked and
 * above stay locked unless the preference key "category-index" is true; tapping one opens a dialog
 * whose button shows a rewarded ad, and earning the reward stores that key. loadRewardedAd and
 * showRewardedAd call each other so that an ad the user is waiting for is shown once it loads.
 */
package com.velrerex.imagepuzzle;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.velrerex.imagepuzzle.CompSpinner.ModelSpinner;
import com.velrerex.imagepuzzle.Fragment.FullscreenFragment;
import com.velrerex.imagepuzzle.Fragment.SettingFragment;
import com.velrerex.imagepuzzle.adapter.GenAdapter;
import com.velrerex.imagepuzzle.databinding.ActivityHomeBinding;
import com.velrerex.imagepuzzle.databinding.RowItemBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class HomeActivity extends AppCompatActivity {


    ActivityHomeBinding binding;
    /**
     * Index into modelImages of the highlighted category, and the prefix of every unlock key.
     */
    int categorySelected = 0;
    /**
     * Index into imgArrayList of the highlighted image; addImages resets it to 0.
     */
    int imageSelected = 0;
    /**
     * Column count sent to PlayActivity; the default 3 matches the first popup entry.
     */
    int difficulty = 3;
    /**
     * addImages reads this default in onCreate, so this asset folder fills the first image list.
     */
    String catPath = "img/1.Animals";
    String imagePath = "img/1.Animals/a.jpg";
    ArrayList<ModelImage> modelImages = new ArrayList<>();
    /**
     * The same list object is handed to imgAdapter, so addImages clears and refills it in place.
     */
    ArrayList<ModelImage> imgArrayList = new ArrayList<>();
    GenAdapter<ModelImage, RowItemBinding> imgAdapter;
    /**
     * Last lock dialog opened by hintDailogue; the ad callbacks dismiss it.
     */
    AlertDialog dialog;
    private AdView mAdView;
    /**
     * Null while no ad is loaded, and again once an ad has been shown.
     */
    private RewardedAd mRewardedAd;
    /**
     * True while the user has tapped Watch Ad but no ad was loaded yet.
     */
    boolean isAdShow = false;
    /** The unlock that the user is waiting for while isAdShow is set. */
    int waitingCategory, waitingImage;
    String waitingPath;
    /**
     * Stores the unlock flags keyed "category-index".
     */
    SharedPreferenceManager sharedPreferenceManager;
    /**
     * Reassigned below, so rewarded loads started after onCreate use the second request.
     */
    AdRequest adRequest;

    /**
     * Indices 0 to 3 of every category are always free; for example index 4 in category 2 needs
     * key "2-4".
     */
    int noOfUnlocked = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Opened here, before the adapters below query getBoolean.
        sharedPreferenceManager = new SharedPreferenceManager(this);
        sharedPreferenceManager.connectDB();

        // The listener is empty; the ad loads below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adRequest = new AdRequest.Builder().build();
        // adRequest must be built first because loadRewardedAd reads the field. The placeholder
        // indices only feed later reloads; the reward listener uses the indices passed to
        // showRewardedAd, and a waiting user's are kept in the waiting fields.
        loadRewardedAd(0,0,"");

        mAdView = findViewById(R.id.bannerAdViewPlayscreen);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Wendy.ttf");
        binding.tvGameTitle.setTypeface(typeface);
        ArrayList<ModelSpinner> modelSpinnerList = new ArrayList<>();
        // Each id is the column count as a string and each name is its label; the click handler
        // parses the id.
        modelSpinnerList.add(new ModelSpinner("3", "3x3"));
        modelSpinnerList.add(new ModelSpinner("4", "4x4"));
        modelSpinnerList.add(new ModelSpinner("5", "5x5"));
        modelSpinnerList.add(new ModelSpinner("6", "6x6"));
        modelSpinnerList.add(new ModelSpinner("7", "7x7"));
        modelSpinnerList.add(new ModelSpinner("8", "8x8"));
        UsersAdapter adapter = new UsersAdapter(this, modelSpinnerList);

// Init listPopup
        final ListPopupWindow listPopup = new ListPopupWindow(this);

// Set adapter
        listPopup.setAdapter(adapter);

// Anchor the listPopup to spDiff (the popup will appear under it)
        listPopup.setAnchorView(binding.spDiff);

// Set the width manually
        // Fixed width of 110dp, e.g. 220 px at density 2.0.
        listPopup.setWidth(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics())));

// Add listener
        listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopup.dismiss();
                // For example, position 2 gives id "5", so the puzzle gets 5 columns.
                difficulty = Integer.parseInt(modelSpinnerList.get(position).getId());
                binding.spDiff.setText(modelSpinnerList.get(position).getName());

            }
        });

// Show the listPopup on click
        binding.spDiff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listPopup.show();

            }
        });
        // onBindData reads categorySelected and imageSelected at bind time, so changing them only
        // shows after notifyDataSetChanged.
        imgAdapter = new GenAdapter<>(this, imgArrayList) {
            @Override
            public int getLayoutResId() {
                return R.layout.row_item;
            }

            @Override
            public ArrayList<ModelImage> performFilter(String query, ArrayList<ModelImage> list) {
                return null;
            }

            @Override
            public void onBindData(ModelImage data, int position, RowItemBinding binding) {
                binding.tvTitle.setVisibility(View.GONE);
                binding.ivTransperentLayer.setVisibility(View.GONE);
                // Locked when past the free indices and not unlocked; for example category 1,
                // position 5 checks key "1-5".
                if((position>=noOfUnlocked) && !(sharedPreferenceManager.getBoolean(categorySelected+"-"+position))){

                    binding.ivlock.setVisibility(View.VISIBLE);
                    binding.ivlockBg.setVisibility(View.VISIBLE);
                }
                else {
                    binding.ivlock.setVisibility(View.GONE);
                    binding.ivlockBg.setVisibility(View.GONE);
                }
                Resources r = getResources();
                // 72dp cell with 5dp margins; at density 3.0 that is 216 px and 15 px.
                int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, r.getDisplayMetrics()));
                int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r.getDisplayMetrics()));
                FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(size, size);
                parms.setMargins(margin, margin, margin, margin);
                binding.mainCard.setLayoutParams(parms);
                // Glide takes the already decoded bitmap and scales it to fit 300x300.
                Glide.with(HomeActivity.this).load(data.bitmap).apply(new RequestOptions().override(300, 300)).into(binding.ivImage);
                // The selected image is marked by 10px of inner padding.
                if (imageSelected == position) {
                    binding.mainCard.setContentPadding(10, 10, 10, 10);
                } else {
                    binding.mainCard.setContentPadding(0, 0, 0, 0);
                }
            }

            @Override
            public void onItemClick(ModelImage data, int position) {
                // Same lock test as onBindData; the dialog gets the index and path so a reward can
                // select this image.
                if((position>=noOfUnlocked) && !(sharedPreferenceManager.getBoolean(categorySelected+"-"+position))){
                    hintDailogue(categorySelected,position,data.path);

                }
                else {
                    // An unlocked tap moves the highlight and remembers the path for Play.
                    imageSelected = position;
                    notifyDataSetChanged();
                    imagePath = data.path;
                }

            }
        };
        addCat();
        // Category list over modelImages, filled by addCat just above.
        GenAdapter genAdapter = new GenAdapter<ModelImage, RowItemBinding>(this, modelImages) {
            @Override
            public int getLayoutResId() {
                return R.layout.row_item;
            }

            @Override
            public ArrayList<ModelImage> performFilter(String query, ArrayList<ModelImage> list) {
                return null;
            }

            @Override
            public void onBindData(ModelImage data, int position, RowItemBinding binding) {
                Glide.with(HomeActivity.this).load(data.bitmap).apply(new RequestOptions().override(300, 300)).into(binding.ivImage);
                // Titles are folder names such as "1.Animals"; the literal-dot split gives "1" and
                // "Animals", and s[1] is shown, so a folder name needs a dot. Pattern.quote is
                // needed because split takes a regex, where a bare "." matches any character.
                String[] s = data.title.split(Pattern.quote("."));

                binding.tvTitle.setText(s[1]);

                // The selected category is marked by 17px of inner padding.
                if (categorySelected == position) {
                    binding.mainCard.setContentPadding(17, 17, 17, 17);
                } else {
                    binding.mainCard.setContentPadding(0, 0, 0, 0);
                }
            }

            @Override
            public void onItemClick(ModelImage data, int position) {
                // A category tap rebinds the highlight, then addImages loads that folder and
                // resets the image selection to 0.
                categorySelected = position;
                notifyDataSetChanged();
                catPath = data.path;
                addImages();
            }
        };
        binding.rvCatogery.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        binding.rvCatogery.setAdapter(genAdapter);
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        binding.rvImages.setAdapter(imgAdapter);
        // Runs after setAdapter so the default category's images fill the list at once.
        addImages();
        binding.llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "drawableId" carries the asset path string, "numColumns" the grid size.
                Intent intent = new Intent(HomeActivity.this, PlayActivity.class);
                intent.putExtra("drawableId", imagePath);
                intent.putExtra("numColumns", difficulty);
                startActivity(intent);
            }
        });
        // Both this and the settings button show a dialog fragment.
        binding.llAchivements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog();

            }
        });
        binding.llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSettingDialog();

            }
        });

    }


    /**
     * With no ad loaded, records that the user is waiting, and for which unlock, and starts a load.
     * onAdLoaded then calls back here with the same indices.
     */
    private void showRewardedAd(int categoryIndex,int imageIndex,String path) {
        // A loaded ad is shown at once; the reward listener uses the indices passed in here.
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    sharedPreferenceManager.setBoolean(categoryIndex+"-"+imageIndex,true);
                    // After the reward the new image becomes the selection, and the rebind hides
                    // its lock.
                    imageSelected = imageIndex;
                    imagePath=path;
                    sharedPreferenceManager.closeDB();
                    imgAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
        } else {
            isAdShow=true;
            waitingCategory = categoryIndex;
            waitingImage = imageIndex;
            waitingPath = path;
            // The dialog stays open, its button disabled, until onAdLoaded shows the ad or
            // onAdFailedToLoad dismisses it.
            loadRewardedAd(categoryIndex,imageIndex,path);
        }
    }

    /**
     * Builds the lock dialog and keeps it in the dialog field so the ad callbacks can close it.
     */
    void hintDailogue(int categoryIndex,int imageIndex,String path) {
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(HomeActivity.this);
        View view = getLayoutInflater().inflate(
                R.layout.puzzle_dilogue, null);
        ImageView btnClose = view.findViewById(R.id.btn_close);
        ImageView ivWatchAd = view.findViewById(R.id.ivWatchAd);

        alerDialog.setView(view);
        alerDialog.create();
        dialog = alerDialog.show();
        // Transparent window background, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        ivWatchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so further taps cannot start more loads or shows while one is pending.
                ivWatchAd.setEnabled(false);
                showRewardedAd(categoryIndex,imageIndex,path);


            }
        });

        // Back and outside taps do not close it; only the close button or an ad callback does.
        dialog.setCancelable(false);


    }

    /**
     * Loads asynchronously; the indices only feed the reloads started from the fullscreen
     * callbacks.
     */
    private void loadRewardedAd(int categoryIndex,int imageIndex,String path) {

        RewardedAd.load(this, getString(R.string.ad_unit_rewardedvideo_id),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only a waiting user sees the dialog close and the toast; a background
                        // load fails silently.
                        if(isAdShow){
                            isAdShow=false;
                            dialog.dismiss();
                            Toast.makeText(HomeActivity.this,"Cannot Load Ad Now. Please try again later." , Toast.LENGTH_SHORT).show();
                        }


                        // Cleared so the next showRewardedAd starts a fresh load.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        // Set before any show so each of its callbacks can clear the field and
                        // reload.
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mRewardedAd=null;
                                // Closes the lock dialog and preloads the next ad.
                                dialog.dismiss();
                                loadRewardedAd(categoryIndex,imageIndex,path);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Same cleanup as a dismissal, plus a toast.
                                mRewardedAd=null;
                                dialog.dismiss();
                                Toast.makeText(HomeActivity.this,"Cannot Load Ad Now. Please try again later." , Toast.LENGTH_SHORT).show();
                                loadRewardedAd(categoryIndex,imageIndex,path);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mRewardedAd = null;
                            }
                        });
                        // The user is already waiting, so show the ad as soon as it arrives, for the
                        // unlock asked for last, whichever load brought it.
                        if(isAdShow){
                            isAdShow=false;
                            showRewardedAd(waitingCategory,waitingImage,waitingPath);

                        }
                    }
                });
    }



    /**
     * Measures each adapter item with unspecified specs, reusing the previous view as convertView,
     * and returns the largest measured width, or 0 for an empty adapter.
     */
    public int getWidestView(Adapter adapter) {
        int maxWidth = 0;
        View view = null;
        FrameLayout fakeParent = new FrameLayout(this);
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            view = adapter.getView(i, view, fakeParent);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int itemWidth = view.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    /**
     * Treats each subfolder of assets "img" as a category, with a.jpg inside it as the thumbnail.
     * The catch sits outside the loop, so an IOException stops it and keeps the categories already
     * added.
     */
    void addCat() {
        AssetManager assetManager = getAssets();
        try {

            String[] list = assetManager.list("img");
            InputStream is;
            Bitmap bitmap;
            for (int i = 0; i < list.length; i++) {
                is = assetManager.open("img/" + list[i] + "/a.jpg");
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // The title is the folder name, the path "img/" plus that name.
                modelImages.add(new ModelImage(bitmap, list[i], "img/" + list[i]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears imgArrayList and refills it with every file in catPath, decoded to a bitmap, then
     * selects the first one.
     */
    void addImages() {
        imgArrayList.clear();
        AssetManager assetManager = getAssets();
        InputStream is;
        Bitmap bitmap;
        try {

            String[] list = assetManager.list(catPath);
            for (int i = 0; i < list.length; i++) {
                is = assetManager.open(catPath + "/" + list[i]);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // This path is what Play sends to PlayActivity.
                imgArrayList.add(new ModelImage(bitmap, list[i], catPath + "/" + list[i]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Needs at least one image; on an empty list get(0) throws IndexOutOfBoundsException.
        imagePath = imgArrayList.get(0).path;
        imageSelected = 0;

        // Rebinds and scrolls back to the start for the new category.
        imgAdapter.notifyDataSetChanged();
        binding.rvImages.scrollToPosition(0);
    }

    private void showAlertDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FullscreenFragment alertDialog = new FullscreenFragment();
        alertDialog.show(fm, "fragment_alert");
    }

    private void showSettingDialog() {
        FragmentManager fm = getSupportFragmentManager();
        SettingFragment alertDialog = new SettingFragment();
        // Both dialog fragments use the tag "fragment_alert".
        alertDialog.show(fm, "fragment_alert");
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once.
        showMyDialog();
    }


    private void showMyDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Are you sure you want to exit?")
                .setIcon(R.mipmap.ic_launcher)

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes finishes the activity; No only closes the dialog.
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setIcon(R.mipmap.ic_launcher)
                .show();

    }
}
