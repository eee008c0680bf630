/*
 * Stand-in for the Rover SDK's experience value types (io.rover.sdk.experiences.rich.compose.model.values),
 * not the real SDK: only the type names CarouselJsonAdapter refers to, with no members.
 */
package io.rover.sdk.experiences.rich.compose.model.values

class Accessibility
class Action
class Background
class Frame
class Metadata
class Overlay
class Padding
class Point
class Shadow
