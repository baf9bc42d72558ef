package com.dorrito.common.data

import java.io.Serializable

/**
 * A challenge level (DataManager2.getChallenge). Same shape as com.dorrito.gz.data.HistoryBean,
 * which ChallengeFragment copies it into; id is the problem set HistoryExerciseActivity opens.
 */
data class HistoryBean(
    var id: Int,
    var title: String,
    var finishTopic: Int,
    var allTopic: Int,
    var people: Int,
) : Serializable
