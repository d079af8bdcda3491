/*
 * Plain data holder for one picture: resource ids for its drawable, text, sound and voice, an
 * optional scale flag and a position. Each constructor sets only some fields; the rest stay at -1,
 * or null for Scale, which PictureItemList replaces with its own value.
 */
package com.welbelia.whereis.free;

public class PictureItem
{
    public int DrawableId = -1;
    public int TextId = -1;
    public int SoundId = -1;
    public int VoiceId = -1;
    public Boolean Scale = null;
    public int Index = -1;

    PictureItem(int drawableId)
    {
        DrawableId = drawableId;
    }

    PictureItem(int drawableId, int soundId)
    {
        DrawableId = drawableId;
        SoundId = soundId;
    }

    PictureItem(int drawableId, int soundId, int voiceId, int textId)
    {
        DrawableId = drawableId;
        SoundId = soundId;
        VoiceId = voiceId;
        TextId = textId;
    }

    PictureItem(Boolean scale, int drawableId, int soundId)
    {
        Scale = scale;
        DrawableId = drawableId;
        SoundId = soundId;
    }

    PictureItem(Boolean scale, int drawableId, int soundId, int voiceId, int textId)
    {
        Scale = scale;
        DrawableId = drawableId;
        SoundId = soundId;
        VoiceId = voiceId;
        TextId = textId;
    }
}
