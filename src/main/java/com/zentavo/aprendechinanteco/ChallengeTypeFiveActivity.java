package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;
import app.ui.CloseDialogClickListener;
import app.ui.Option;
import app.ui.OptionAdapter;
import app.ui.PlayFiveClickListener;
import app.ui.TypeFiveCompletionListener;
import app.ui.TypeFiveSoundListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

//Clase que se utiliza para construir desafíos de tipo 5 (sentences)
public class ChallengeTypeFiveActivity extends AppCompatActivity {

    /**
     * The first option after the first shuffle becomes the correct answer.
     */
    public final static int DEFAULT_INDEX = 0;
    public TextView resultText;
    public TextView questionText;
    public TextView resultDetailText;
    public ImageView closeButton;
    public ImageView challengeImage;
    public ImageView questionAudioButton;
    public ImageView resultAudioButton;
    public String imageName;
    public String category;
    public String variant;
    public int variantIndex;
    public int totalChallenges;
    public int totalCompleted;
    public String answer;
    public String answerText;
    public String audioKey;
    public String resourceName;
    public RecyclerView optionsRecyclerView;
    public OptionAdapter optionsAdapter;
    public ProgressBar progressBar;
    public Button verifyButton;
    public Intent intent;
    public MediaPlayer questionPlayer;
    public MediaPlayer answerPlayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_challenge_type_five);

        //Se cargan los valores proporcionados por la activity anterior
        intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            //Nombre de la categoría
            category = StringUtils.removeAccents(extras.getString("category"));
            //Nombre de la variante lingüística
            variant = extras.getString("variant");
            totalChallenges = extras.getInt("totalChallenges");
            totalCompleted = extras.getInt("totalCompleted");
        }
        //Posición del arreglo correspondiente al nombre de la variante lingüística
        variantIndex = (variant.equals("usi")) ? 1 : 2;

        //Carga de palabras con su descripción
        ArrayList<Option> options = new ArrayList<>();
        // The category must already be accent-free to match an "<category>_array" resource name.
        // Throws on a null category.
        int wordPackId = getResources().getIdentifier(category + "_array", "array", getPackageName());
        List<String> wordPack = Arrays.asList(getResources().getStringArray(wordPackId));
        // Shuffles the array-backed list in place; the pack needs at least 2 entries.
        Collections.shuffle(wordPack);
        for (int i = 0; i < 2; i++) {
            //Nombres de las imágenes (opciones)
            String path;
            String name;
            //Hay más de una opción
            //Se elige una al azar y se extrae el valor correspondiente de la variante indicada
            if (StringUtils.countOccurrences(wordPack.get(i).split("_")[0], "/") > 1) {
                // Math.random()*2+1 lies in [1,3), so floor gives 1 or 2.
                int r = (int) Math.floor(Math.random() * (2) + 1);
                path = wordPack.get(i).split("_")[0].split("/")[0] + "/" + wordPack.get(i).split("_")[0].split("/")[r];
                name = wordPack.get(i).split("_")[variantIndex].split("/")[0] + "\n- " + wordPack.get(i).split("_")[variantIndex].split("/")[r];
            //Sólo hay una opción (caso general)
            } else {
                //Valores correspondientes de la variante indicada
                path = wordPack.get(i).split("_")[0].split("/")[0] + "/" + wordPack.get(i).split("_")[0].split("/")[1];
                // The option text is "prefix\n- item". Later code splits on "\n- " and depends on
                // this separator.
                name = wordPack.get(i).split("_")[variantIndex].split("/")[0] + "\n- " + wordPack.get(i).split("_")[variantIndex].split("/")[1];
            }
            options.add(new Option(path, name));
        }
        // Shuffles the options so that the answer at DEFAULT_INDEX is random.
        Collections.shuffle(options);

        //Se inicializan e incrementan los valores de la barra de progreso del desafío
        progressBar = findViewById(R.id.progressBar);
        // Progress is scaled by 10 so the animated steps look smooth; for example, 3 challenges
        // give a maximum of 30.
        progressBar.setMax(totalChallenges * 10);
        progressBar.setProgress(totalCompleted * 10);

        //Se inicializa el botón de verificación (de la respuesta)
        verifyButton = findViewById(R.id.btnVerify);
        verifyButton.setEnabled(false);

        //Se inicializa el adaptador de opciones
        optionsAdapter = new OptionAdapter(this, category, verifyButton, variant);

        //Lista de opciones del desafío
        optionsRecyclerView = findViewById(R.id.optionsFiveRecView);
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        optionsAdapter.options = options;
        optionsAdapter.notifyDataSetChanged();

        //Botón de cierre
        closeButton = findViewById(R.id.imgClose);
        //Se define el comportamiento del botón
        closeButton.setOnClickListener(new CloseDialogClickListener(this));

        //Se extraen los valores correctos y se borran los acentos del nombre de la imagen para emparejarla con la respuesta
        answer = options.get(DEFAULT_INDEX).imageName;
        answerText = options.get(DEFAULT_INDEX).textName;
        // Turns the answer path into a drawable name: no accents, lowercase, spaces and "/" become
        // "_", and "?", "¿" and "," are dropped.
        imageName = StringUtils.removeAccents(answer).toLowerCase().replace(" ", "_").replace("?", "").replace("¿", "").replace(",", "").replace("/", "_");
        //Se carga la imagen del desafío
        int challengeImageId = getResources().getIdentifier(category.substring(0, 3) + "_" + imageName, "drawable", getPackageName());
        challengeImage = findViewById(R.id.imgChallenge);
        //Se asigna la imagen (desafío)
        challengeImage.setImageResource(challengeImageId);

        //Se revuelven los valores en la lista de opciones
        Collections.shuffle(options);

        //Se borran los acentos del nombre del audio
        audioKey = StringUtils.removeAccents(answer).toLowerCase().replace(" ", "_").replace("?", "").replace("¿", "").replace(",", "").split("/")[0];
        //Se carga el audio asociado al nombre
        int questionAudioId = getResources().getIdentifier("raw/" + category.substring(0, 3) + "_" + audioKey + "_" + variant, null, getPackageName());
        // MediaPlayer.create returns null if the resource id is 0 or cannot be played.
        questionPlayer = MediaPlayer.create(ChallengeTypeFiveActivity.this, questionAudioId);
        //Botón de audio (desafío)
        questionAudioButton = findViewById(R.id.imgAudioQuestion);
        //Se define el comportamiento del botón
        questionAudioButton.setOnClickListener(new PlayFiveClickListener(questionPlayer));

        //Se borran los acentos del nombre del audio de la respuesta
        resourceName = StringUtils.removeAccents(answer).toLowerCase().replace(" ", "_").replace("?", "").replace("¿", "").replace(",", "").split("/")[1];
        //Se carga el audio asociado al nombre
        int resultAudioId = getResources().getIdentifier("raw/res_" + resourceName + "_" + variant, null, getPackageName());
        answerPlayer = MediaPlayer.create(ChallengeTypeFiveActivity.this, resultAudioId);
        //Botón de audio (respuesta)
        resultAudioButton = findViewById(R.id.imgAudioRes);
        //Se define el comportamiento del botón
        resultAudioButton.setOnClickListener(new TypeFiveSoundListener(answerPlayer));

        //Se inicializan TextViews
        questionText = findViewById(R.id.txtChallengeQuestion);
        // Shows the first part of the answer text as the question and the second part as the
        // detail. This relies on the "\n- " separator.
        questionText.setText(answerText.split("\n- ")[0]);
        resultDetailText = findViewById(R.id.txtChallengeRes);
        resultDetailText.setText("- " + answerText.split("\n- ")[1]);
        resultText = findViewById(R.id.txtResult);
        resultText.setText(R.string.placeholder_result_three);

        //Se establece el comportamiento al oprimir el botón del desafío
        verifyButton.setOnClickListener(new ResultHandler() {
            @Override
            public void onClick(View v) {
                optionsAdapter.enabled = false;
                Transition transition = new Fade();
                transition.setDuration(300);
                transition.addTarget(resultText);
                TransitionManager.beginDelayedTransition(findViewById(R.id.parent), transition);
                resultText.setVisibility(View.VISIBLE);
                //Si el texto coincide
                if (optionsAdapter.selectedText.replace("\n- ", "_").replace("/", "_").equals(answer.replace("/", "_"))) {
                    String resultMessage = getString(R.string.q_result_correct);
                    resultText.setText(resultMessage);
                    resultText.setSelected(true);
                    totalCompleted++;
                    //Animación al incrementar la barra de progreso
                    ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", totalCompleted * 10);
                    animation.setDuration(300);
                    animation.start();
                    //Si el texto no coincide
                } else {
                    // Rewrites answer for display; after this it no longer matches any option.
                    answer = "\"" + answer.replace("_", "  - ").replace("/", "\n- ") + "\"";
                    String resultMessage = getString(R.string.q_result_incorrect_sentences, answer);
                    resultText.setText(resultMessage);
                    resultText.setSelected(false);
                }
                verifyButton.setText(R.string.q_next);
                verifyButton.setSelected(true);
                // The button now moves on through the completion listener; each tap on Verify is
                // handled only once.
                verifyButton.setOnClickListener(new TypeFiveCompletionListener(this));
            }
        });
    }

    /**
     * Verify listener; the completion listener it hands the button to reads the activity from it.
     */
    public abstract class ResultHandler implements View.OnClickListener {
        public final ChallengeTypeFiveActivity activity = ChallengeTypeFiveActivity.this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (questionPlayer != null) questionPlayer.release();
        if (answerPlayer != null) answerPlayer.release();
    }
}
