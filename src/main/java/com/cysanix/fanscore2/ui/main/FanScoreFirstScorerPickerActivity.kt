/*
 * Shows one button for each option of the "question" extra whose teamId equals the "team" extra. A
 * tap returns that option's id under "EXTRA_PLAYER_CHOSEN" with RESULT_OK and closes the picker.
 */
package com.cysanix.fanscore2.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.cysanix.fs.predictor.domain.question.Question

/**
 * Picks the first try scorer among the question's options of one team (extras "question" and
 * "team"); hands back the option id as EXTRA_PLAYER_CHOSEN.
 */
class FanScoreFirstScorerPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val question = intent.getParcelableExtra<Question>("question")
        val team = intent.getStringExtra("team")
        val players = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // A missing question, or a team with no matching options, leaves an empty list. Backing
        // out then gives the caller the default cancelled result.
        question?.options?.filter { it.teamId == team }?.forEach { option ->
            players.addView(Button(this).apply {
                text = option.name
                setOnClickListener {
                    setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_PLAYER_CHOSEN", option.id))
                    finish()
                }
            })
        }
        // The list is wrapped in a ScrollView so that long squads can scroll.
        setContentView(ScrollView(this).apply { addView(players) })
    }
}
