/*
 * Stand-in for the Rover SDK's experience nodes (io.rover.sdk.experiences.rich.compose.model.nodes),
 * not the real SDK: only the Carousel members the in-tree CarouselJsonAdapter reads and builds.
 */
package io.rover.sdk.experiences.rich.compose.model.nodes

import io.rover.sdk.experiences.rich.compose.model.values.Accessibility
import io.rover.sdk.experiences.rich.compose.model.values.Action
import io.rover.sdk.experiences.rich.compose.model.values.Background
import io.rover.sdk.experiences.rich.compose.model.values.Frame
import io.rover.sdk.experiences.rich.compose.model.values.Metadata
import io.rover.sdk.experiences.rich.compose.model.values.Overlay
import io.rover.sdk.experiences.rich.compose.model.values.Padding
import io.rover.sdk.experiences.rich.compose.model.values.Point
import io.rover.sdk.experiences.rich.compose.model.values.Shadow

open class Node

class Carousel(
    val id: String,
    val name: String? = null,
    val metadata: Metadata? = null,
    val opacity: Float? = null,
    val aspectRatio: Float? = null,
    val frame: Frame? = null,
    val padding: Padding? = null,
    val layoutPriority: Int? = null,
    val offset: Point? = null,
    val shadow: Shadow? = null,
    val mask: Node? = null,
    val accessibility: Accessibility? = null,
    val overlay: Overlay? = null,
    val background: Background? = null,
    val action: Action? = null,
    val children: List<Node> = emptyList(),
    val childIDs: List<String> = emptyList(),
    val isLoopEnabled: Boolean,
    val isStoryStyleEnabled: Boolean = false,
    val storyAutoAdvanceDuration: Int = 0
) : Node()
