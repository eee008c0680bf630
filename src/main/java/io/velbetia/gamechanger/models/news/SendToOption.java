package io.velbetia.gamechanger.models.news;

import java.io.Serializable;

/**
 * One "send to" choice of a form's meta. Nothing reads its fields yet, so none are mapped.
 */
public class SendToOption implements Serializable {
}
