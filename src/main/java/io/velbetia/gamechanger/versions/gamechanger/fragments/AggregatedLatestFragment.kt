package io.velbetia.gamechanger.versions.gamechanger.fragments

private const val TAG = "AggregatedLatestFrag"
/**
 * Must stay distinct from other request codes this fragment's results use.
 */
private const val SCORE_PREDICTOR_REQUEST_CODE = 77
