package com.OBRERIO.traderonline.ui.favorites;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A host of saved listings cards; nothing in the app opens it yet.
 */
public class FavoritesActivity extends AppCompatActivity {
}
