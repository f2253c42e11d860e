/*
 * Loads JSON from raw resources and turns it into model objects. readRawResource returns a
 * resource's whole text, or null on IOException. loadLessonGroup parses a group name and lessons,
 * each with named sections, into a Sentence. loadExercises finds the raw resource named "bt" plus
 * an id, and wraps each exercise object as a Section. Both loaders print JSONException and return
 * whatever they parsed up to that point.
 */
package com.sellavex.grammar;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceLoader {

    public static String readRawResource(Context context, int resourceId) {
        String result = null;

        try{
            InputStream is = context.getResources().openRawResource(resourceId);
            // The buffer is sized from available() and filled by a single read before being
            // decoded as UTF-8.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            result = new String(buffer, "UTF-8");

        } catch(IOException io){
            io.printStackTrace();
        }

        return result;
    }

    /**
     * The expected shape is {group, lesson:[{title, section:[{section_name, section_content}]}]}.
     * On JSONException the lessons already built are kept, and group stays "" if that key was not
     * yet read.
     */
    public static Sentence loadLessonGroup(Context context, int resId){

        ArrayList<NamedList> lessons = new ArrayList<>();

        String grammarRaw = readRawResource(context, resId);
        String group = "";
        try {

            JSONObject grammarObject = new JSONObject(grammarRaw);

            group = grammarObject.getString("group");

            JSONArray lessonsArray = grammarObject.getJSONArray("lesson");
            for (int i = 0; i < lessonsArray.length(); i++){
                JSONObject lessonObject = lessonsArray.getJSONObject(i);
                String title = lessonObject.getString("title");

                JSONArray sectionArray = lessonObject.getJSONArray("section");
                ArrayList<Section> sections = new ArrayList<>();
                for(int j = 0; j < sectionArray.length(); j++) {
                    JSONObject sectionJsonObject = sectionArray.getJSONObject(j);
                    String sectionName = sectionJsonObject.getString("section_name");
                    String sectionContent = sectionJsonObject.getString("section_content");
                    Section section = new Section(sectionName, sectionContent);
                    sections.add(section);
                }

                NamedList namedList = new NamedList(title, sections);
                lessons.add(namedList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new Sentence(group, lessons);


    }

    public static ArrayList<Section> loadExercises(Context context, int id){

        // For id 5 this looks up the raw resource "bt5"; getIdentifier returns 0 when no such
        // resource exists.
        int resId = context.getResources().getIdentifier("bt"+id,"raw", context.getPackageName());

        ArrayList<Section> homeworkSections = new ArrayList<>();

        String grammarRaw = readRawResource(context, resId);

        try {
            JSONObject grammarObject = new JSONObject(grammarRaw);

            JSONArray exercisesJson = grammarObject.getJSONArray("exercise");
            for (int i = 0; i < exercisesJson.length(); i++) {
                JSONObject exerciseJson = exercisesJson.getJSONObject(i);
                // The exercise object is stored back as a JSON string in the content slot, with
                // id-1 as the third argument, so id 5 gives 4.
                Section section = new Section("", exerciseJson.toString(), id-1);
                homeworkSections.add(section);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("jdoe", "id: " + id);
        }

        return homeworkSections;
    }

}
