/*
 * Declares an activity that adds nothing to AppCompatActivity's own behaviour.
 */
package com.elrino.pptreader.view.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ShareImageActivity extends AppCompatActivity {
}
