package com.cysanix.fanscore2.ui.main

import androidx.fragment.app.Fragment

/** A page of the FanScore account screens (FanScoreCreateAccountActivity, FanScoreCompleteProfileActivity). */
abstract class FanScoreChildFragment : Fragment()
